/*
 * Applies a user's reply to an event invitation and answers invitee queries. updateReplyStatus
 * picks the replying email from the calendar's account and writes the reply. It then updates the
 * event's waiting state or saves a reject reason, rebuilds the schedule and requests a partial
 * sync. The other methods are thin reads over DAOs, business objects and the login state.
 * findInviteeByCalendar derives the invitee identity for a calendar and falls back to the
 * logged-in user.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.auth.LoginSupport
import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarDAO
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO
import com.nhn.android.calendar.core.mobile.database.invitee.dao.InviteeDAO
import com.nhn.android.calendar.core.mobile.database.reject.dao.RejectReasonDAO
import com.nhn.android.calendar.core.mobile.domain.invitee.InviteeRepository
import com.nhn.android.calendar.core.model.invitee.ReplyStatus
import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.core.model.wear.WearInvitee
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.ExternalAccountBO
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import com.nhn.android.calendar.work.mobile.sync.Synchronizer
import javax.inject.Inject

class DefaultInviteeRepository @Inject constructor(
    private val inviteeDAO: InviteeDAO,
    private val calendarDAO: CalendarDAO,
    private val externalAccountBO: ExternalAccountBO,
    private val eventDAO: EventDAO,
    private val scheduleBO: ScheduleBO,
    private val rejectReasonDAO: RejectReasonDAO,
    private val synchronizer: Synchronizer,
    private val calendarBO: CalendarBO,
) : InviteeRepository {

    override fun updateReplyStatus(
        calendarId: Long,
        eventId: Long,
        replyStatus: ReplyStatus,
        rejectReason: String?,
    ): Boolean {
        // Returns false when the calendar id is unknown, and nothing is written in that case.
        val calendar = calendarDAO.findCalendarByIdValue(calendarId) ?: return false

        val externalAccount = externalAccountBO.findAccount(calendar.accountId.toLong())
        val userEmail = AuthHelper.getAuth().getEmail()
        // Calendars of an external account reply with that account's name
        val email = if (externalAccount != null) externalAccount.accountName else userEmail

        // The reply is stored before the event data is read, so a later false return for a missing
        // event still leaves this update in place.
        inviteeDAO.updateReplyStatus(eventId, email, replyStatus)

        when (replyStatus) {
            ReplyStatus.ACCEPT, ReplyStatus.TENTATIVE -> {
                val isTentative = (ReplyStatus.TENTATIVE == replyStatus)
                // The wait flag is passed as true only for TENTATIVE and false for ACCEPT.
                eventDAO.updateWaitSchedule(eventId, isTentative)

                val eventData = scheduleBO.getEventData(eventId) ?: return false
                // A null result from createSchedule skips the sync, but the method still returns
                // true.
                scheduleBO.createSchedule(eventData)?.let {
                    synchronizer.updateSync(null, it.eventData, SyncType.PARTIAL)
                }
            }

            ReplyStatus.REJECT -> {
                val eventData = scheduleBO.getEventData(eventId) ?: return false
                // The reason is saved as given, null included, and only for rejections.
                rejectReasonDAO.saveReason(eventId, rejectReason)
                scheduleBO.createSchedule(eventData)?.let {
                    synchronizer.updateSync(null, it.eventData, SyncType.PARTIAL)
                }
            }

            else -> Unit
        }

        // Any other reply status only updates the invitee row and still reports success.
        return true
    }

    override fun countInvitees(): Int {
        // Counts waiting events only across the calendars that are currently visible.
        return scheduleBO.countWaitingEvents(calendarBO.getVisibleCalendars())
    }

    override fun getWearInvitees(eventId: Long): List<WearInvitee> {
        return inviteeDAO.getWearInvitees(eventId)
    }

    override fun findInviteeByCalendar(calendar: Calendar?): Invitee {
        val defaultInvitee = Invitee("", LoginSupport.email)
        // A null calendar, account id 0 and an account id with no external record all resolve to
        // the logged-in user with an empty name.
        calendar ?: return defaultInvitee
        val accountId = calendar.accountId

        if (accountId == 0) {
            return defaultInvitee
        } else {
            val externalAccount = externalAccountBO.findAccount(accountId.toLong())
                ?: return defaultInvitee

            val accountName = externalAccount.accountName
                ?: throw NullPointerException("외부 계정 이름이 없습니다. accountId=${externalAccount.accountId}")
            // The nickname is the text before the first "@", or the whole account name when it
            // contains none.
            val nickName = accountName.substringBefore("@", accountName)

            return Invitee(nickName, accountName)
        }
    }

    override fun findInvitees(eventIds: List<Long>, email: String): List<Invitee> {
        // The ids are copied into a new ArrayList before the query runs.
        return inviteeDAO.getInvitees(ArrayList(eventIds), email)
    }
}
