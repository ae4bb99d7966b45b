/*
 * Copies an existing event into a new EventData for the copy menu and decides whether an event may
 * be copied at all. getCopiedEventData builds the new Event first, then the EventDetail, and only
 * then filters the source's invitees against the master email that the detail step set, so the
 * order of these steps matters. Non-general appointments become MASTER appointments owned by the
 * copying account, and every kept invitee's reply is reset to WAIT. isCopyableEvent is the check
 * callers use before copying.
 */
package com.nhn.android.calendar.support.util

import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import com.nhn.android.calendar.core.datetime.extension.formatWithPattern
import com.nhn.android.calendar.core.mobile.auth.LoginSupport
import com.nhn.android.calendar.core.mobile.datastore.NaverCalendarInfo
import com.nhn.android.calendar.core.mobile.model.external.ExternalAccountResource
import com.nhn.android.calendar.core.model.appointment.AppointmentType
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.core.model.invitee.ReplyStatus
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.dday.Dday
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDetail
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import java.time.LocalDate

object EventCopyByMenuUtils {

    /**
     * Copies the fields that describe the event but not its id. When date is given, the start
     * moves to that day and the end keeps the original day gap, while the times of day come from
     * the clones.
     */
    private fun createCopiedEvent(
        data: EventData,
        calendar: Calendar?,
        calendarId: Long,
        date: LocalDate? = null,
    ): Event {
        val event = Event()

        event.content = data.event.content
        val dayGap = data.event.end.daysBetween(data.event.start)

        val startDatetime = data.event.start.clone()
        if (date != null) {
            startDatetime.year = date.year
            // The datetime's month is zero-based, so a LocalDate monthValue of 3 is stored as 2.
            startDatetime.month = date.monthValue - 1
            startDatetime.dayOfMonth = date.dayOfMonth
        }
        event.start = startDatetime

        val endDatetime = data.event.end.clone()
        if (date != null) {
            // With a dayGap of 2 and a new date D, the end lands on D plus two days.
            val endDate = date.plusDays(dayGap.toLong())
            endDatetime.year = endDate.year
            endDatetime.month = endDate.monthValue - 1
            endDatetime.dayOfMonth = endDate.dayOfMonth
        }
        event.end = endDatetime
        // The memo holds the formatted target date, or null when the copy keeps the original
        // dates.
        event.memo = date?.formatWithPattern()
        event.scheduleType = data.event.scheduleType
        event.startTimezone = data.event.startTimezone
        event.endTimezone = data.event.endTimezone
        event.dateType = data.event.dateType
        event.stickerId = data.event.stickerId
        event.stickerPosition = data.event.stickerPosition
        // For reservation calendars the event's content is copied into the place field.
        event.place = if (calendar?.calendarType == CalendarType.RESERVATION) {
            data.event.content
        } else {
            data.event.place
        }
        // Only GENERAL stays GENERAL; every other type, INVITEE included, becomes MASTER.
        val appointmentType =
            if (data.event.appointmentType == AppointmentType.GENERAL) AppointmentType.GENERAL else AppointmentType.MASTER
        event.appointmentType = appointmentType
        event.appointmentOptionJointType = data.event.appointmentOptionJointType
        // Null, reservation and read-only calendars take the caller's calendarId; any other
        // calendar keeps the source event's calendar.
        event.calendarId = if (isExcludedCalendar(calendar)) calendarId else data.event.calendarId
        event.categoryColorId = data.event.categoryColorId
        event.notificationYn = data.event.notificationYn

        return event
    }

    private fun createCopiedEventDetail(
        data: EventData,
        calendar: Calendar?,
        resource: ExternalAccountResource?,
    ): EventDetail {
        val detail = EventDetail()

        detail.memoContent = data.eventDetail.memoContent
        detail.map = data.eventDetail.map
        detail.mapLatitude = data.eventDetail.mapLatitude
        detail.mapLongitude = data.eventDetail.mapLongitude
        detail.locationSid = data.eventDetail.locationSid
        detail.mapType = data.eventDetail.mapType
        detail.links = data.eventDetail.links

        if (data.event.appointmentType != AppointmentType.GENERAL) {
            val masterEmail: String
            var masterNickname: String
            // A missing calendar or account id 0 uses the logged-in user's nickname and email. Any
            // other account needs an ExternalAccountResource, and without one the
            // IllegalArgumentException aborts the whole copy.
            if (calendar == null || calendar.accountId == 0) {
                masterNickname = NaverCalendarInfo.getNicknamePrefs()
                masterEmail = LoginSupport.email
            } else if (resource == null) {
                throw IllegalArgumentException("Can't set the event master information")
            } else {
                masterNickname = resource.accountName
                masterEmail = masterNickname

                // For external accounts the part before "@" becomes the nickname
                if (masterEmail.contains("@")) {
                    // The nickname is the text before the first '@', while the full account name
                    // stays as the email.
                    val nickname = masterEmail.substring(0, masterEmail.indexOf("@"))
                    masterNickname = nickname
                }
            }
            detail.masterEmail = masterEmail
            detail.masterNickName = masterNickname

            // For an invited event, the original master is added to the source's own invitee list
            // so that the copy invites them. filterInvitees later drops anyone whose email matches
            // the new master's.
            if (data.event.appointmentType == AppointmentType.INVITEE) {
                val invitee = Invitee(data.eventDetail.masterNickName, data.eventDetail.masterEmail)
                data.invitees.add(invitee)
            }
        }
        return detail
    }

    /**
     * A null list gives an empty list. Invitees whose email equals the given one are removed, with
     * two nulls counting as equal in TextUtils.equals. The rest get reply status WAIT, which
     * changes the same Invitee objects the source holds.
     */
    private fun filterInvitees(inputList: ArrayList<Invitee>?, email: String?): ArrayList<Invitee> {
        return if (inputList != null) {
            ArrayList(inputList
                .filter { invitee: Invitee -> isNotSameUser(email, invitee) }
                .map { invitee: Invitee -> resetReplyStatus(invitee) }
                .toList(),
            )
        } else {
            ArrayList()
        }
    }

    @JvmStatic
    fun getCopiedEventData(
        targetEventData: EventData,
        calendar: Calendar?,
        calendarId: Long,
        resource: ExternalAccountResource?,
        date: LocalDate? = null,
    ): EventData {
        val event = createCopiedEvent(targetEventData, calendar, calendarId, date)
        val detail = createCopiedEventDetail(targetEventData, calendar, resource)

        val data = EventData().apply {
            this.setEvent(event)
            this.setEventDetail(detail)
            // The copy starts with a fresh Dday, and the source's notification list is passed on.
            this.setDday(Dday())
            this.setInvitees(
                filterInvitees(
                    targetEventData.invitees,
                    detail.masterEmail,
                ),
            )
            this.setEventNotifications(targetEventData.eventNotifications)
        }

        return data
    }

    private fun isNotSameUser(email: String?, invitee: Invitee): Boolean {
        return !TextUtils.equals(invitee.email, email)
    }

    private fun resetReplyStatus(invitee: Invitee): Invitee {
        invitee.replyStatus = ReplyStatus.WAIT
        return invitee
    }

    @JvmStatic
    fun isCopyableEvent(data: EventData?, calendar: Calendar?): Boolean {
        // Checks run in this order: both arguments present, an ALLDAY or GENERAL schedule, a
        // NORMAL or RESERVATION calendar, the shared-calendar rule, then the open-calendar
        // subscriber rule. For example, a subscriber of an open calendar can copy only a
        // non-private event without invitees.
        return if (data == null || calendar == null) {
            false
        } else if (!hasCopyableScheduleType(data)) {
            false
        } else if (!isCopyableCalendar(calendar)) {
            false
        } else if (calendar.isShared && !isCopyableInvitedEvent(data)) {
            false
        } else if (calendar.isOpen && calendar.isSubscriber) {
            isCopyableWithoutInvitees(data)
        } else {
            true
        }
    }

    private fun isCopyableCalendar(calendar: Calendar): Boolean {
        return when (calendar.calendarType) {
            CalendarType.NORMAL, CalendarType.RESERVATION -> true
            else -> false
        }
    }

    private fun hasCopyableScheduleType(data: EventData): Boolean {
        return when (data.event?.scheduleType) {
            ScheduleType.ALLDAY, ScheduleType.GENERAL -> true
            else -> false
        }
    }

    private fun isCopyableInvitedEvent(data: EventData): Boolean {
        return when {
            // Taken together, the owner may always copy, while a non-owner may copy only a
            // non-private event without invitees.
            data.event?.isPrivate == true && !data.isCurrentUserOwner -> false
            else -> !data.hasInvitees || data.isCurrentUserOwner
        }
    }

    private fun isCopyableWithoutInvitees(data: EventData): Boolean {
        return when {
            data.event?.isPrivate == true -> false
            else -> !data.hasInvitees
        }
    }

    @VisibleForTesting
    fun isExcludedCalendar(calendar: Calendar?): Boolean {
        return calendar == null || calendar.calendarType == CalendarType.RESERVATION || calendar.isReadOnly
    }
}
