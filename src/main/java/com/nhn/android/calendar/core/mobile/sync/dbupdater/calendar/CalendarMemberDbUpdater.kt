/*
 * Reconciles the stored member rows of one calendar with the member list from the server, and does
 * so only when calDavApiClient reports Naver. Server members are stamped with the local calendar
 * id and matched to stored rows by email. An unknown email is inserted, and a known one is updated
 * only when the whole entity differs. A stored row whose email no longer appears is deleted. Both
 * passes work from one local snapshot read before any write.
 */
package com.nhn.android.calendar.core.mobile.sync.dbupdater.calendar

import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient
import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarMemberDAO
import com.nhn.android.calendar.legacy.model.db.calendar.CalendarMemberEntity

class CalendarMemberDbUpdater constructor(
    private val calDavApiClient: CalDavApiClient,
    private val calendarMemberDAO: CalendarMemberDAO,
) {
    /**
     * Builds new entities through copy with calendarId set, leaving the server list's objects
     * unchanged; the entity equality test in upsertMembers needs this id to match before stored
     * rows can compare equal.
     */
    private fun copyWithCalendarId(calendarId: Long, serverCalendarMembers: List<CalendarMemberEntity>): List<CalendarMemberEntity> {
        return serverCalendarMembers.map {
            it.copy(calendarId = calendarId)
        }
    }

    private fun upsertMembers(
        calendarMembers: List<CalendarMemberEntity>,
        localCalendarMembers: List<CalendarMemberEntity>,
    ) {
        // Each server member scans every local row. For example, server [a, b] against local [a
        // with a changed field, c] updates a and inserts b, and deleteRemovedMembers later removes
        // c.
        calendarMembers.forEach { calendarMember ->
            var isNew = true
            var isEqual = false
            localCalendarMembers.forEach { localCalendarMember ->
                // 첫 번째로 일치하는 로컬 멤버만 비교한다
                if (isNew && calendarMember.email == localCalendarMember.email) {
                    isNew = false
                    // Compares whole entities, so a difference in any field, not just email, leads
                    // to updateMember.
                    isEqual = calendarMember == localCalendarMember
                }
            }
            if (isNew) {
                calendarMemberDAO.insert(calendarMember)
            } else {
                // A matching row that is already equal causes no write.
                if (!isEqual) {
                    calendarMemberDAO.updateMember(calendarMember)
                }
            }
        }
    }

    private fun deleteRemovedMembers(
        calendarMembers: List<CalendarMemberEntity>,
        localCalendarMembers: List<CalendarMemberEntity>,
    ) {
        // Each local row is checked on its own, so local rows that share an email are all kept or
        // all deleted together.
        localCalendarMembers.forEach { localCalendarMember ->
            var isRemoved = true
            calendarMembers.forEach { calendarMember ->
                if (localCalendarMember.email == calendarMember.email) {
                    isRemoved = false
                }
            }
            if (isRemoved) {
                calendarMemberDAO.deleteMember(localCalendarMember)
            }
        }
    }

    fun syncMembers(calendarId: Long, serverCalendarMembers: List<CalendarMemberEntity>){
        // For any other provider the stored members are left untouched.
        if(calDavApiClient.isNaver()){
            val calendarMembers = copyWithCalendarId(calendarId, serverCalendarMembers)
            // Read before upsertMembers, so rows inserted there are not in this list and can never
            // be picked for deletion below.
            val localCalendarMembers = calendarMemberDAO.findMembersByCalendarId(calendarId)
            upsertMembers(calendarMembers,localCalendarMembers)
            deleteRemovedMembers(calendarMembers, localCalendarMembers)
        }
    }

}
