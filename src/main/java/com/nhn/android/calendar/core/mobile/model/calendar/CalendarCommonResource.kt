/*
 * Models one calendar's identity, owner, type and access role. Its type and permission checks
 * derive from calendarType, gradeCode, memberSize and isOpened, and instances are ordered by
 * sortOrder alone.
 */
package com.nhn.android.calendar.core.mobile.model.calendar

import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.core.model.calendar.CalendarType

data class CalendarCommonResource(
    val calendarPath: String,
    val calendarId: Long = 0,
    val calendarName: String = "",
    val categoryColorId: Int = -1,
    val ownerMail: String = "",
    val visible: Boolean = true,
    val calendarType: CalendarType = CalendarType.NORMAL,
    val isDefaultCalendar: Boolean = false,
    val memberSize: Int = 0,
    val isOpened: Boolean = false,
    val accountId: Int = -1,
    val gradeCode: ACLRole,
    val sortOrder: Int,
    val createDate: String,
    val subtitle: String = "",
) : Comparable<CalendarCommonResource> {

    /**
     * Natural order is the stored sort order, so distinctBy after sorted() keeps the first calendar
     * in that order.
     */
    override fun compareTo(other: CalendarCommonResource): Int = sortOrder.compareTo(other.sortOrder)

    /**
     * Set once at construction, so a copy with a new memberSize recomputes it: memberSize 1 gives
     * false and 2 gives true.
     */
    val isMultiMember = memberSize >= 2

    fun isDiary(): Boolean {
        return calendarType == CalendarType.DIARY
    }

    fun isHabit(): Boolean {
        return calendarType == CalendarType.HABIT
    }

    fun isTimetable(): Boolean {
        return calendarType == CalendarType.TIMETABLE
    }

    fun isTodo(): Boolean {
        return calendarType == CalendarType.TODO
    }

    /**
     * The default -1 and zero both count as having no account.
     */
    fun hasAccountId(): Boolean {
        return accountId > 0
    }

    /**
     * Because && binds tighter than ||, ASSOCIATE is restricted only on a single-member calendar,
     * while DELEGATER and ONLY_INQUIRY are always restricted.
     */
    fun isRestrictedRole(): Boolean {
        return gradeCode == ACLRole.DELEGATER ||
            gradeCode == ACLRole.ONLY_INQUIRY ||
            gradeCode == ACLRole.ASSOCIATE && !isMultiMember
    }

    fun isMaster(): Boolean {
        return gradeCode == ACLRole.MASTER
    }

    fun isReadOnly(): Boolean {
        return gradeCode.isReadOnlyOrInquiryOnly()
    }

    /**
     * Evaluated on each read. It is true only for an unopened RESERVATION calendar graded
     * ASSOCIATE, and isSubscribed treats that case as subscribed.
     */
    val isReservationRestricted: Boolean
        get() {
            return calendarType == CalendarType.RESERVATION && gradeCode == ACLRole.ASSOCIATE && !isOpened
        }

    val isSubscribed: Boolean
        get() {
            return gradeCode == ACLRole.SUBSCRIBER || isReservationRestricted
        }
}
