/*
 * Builds a new EventData from an existing event and decides whether an event in a given calendar
 * may be copied at all. copyEventData runs copyEvent, then copyEventDetail, then filters the
 * invitees against the new detail's master email, so the order of those steps matters. isCopyable
 * chains calendar and event rules through small predicates that compare the event writer with the
 * logged-in user from LoginSupport. Copying can also change the source: its invitee list may grow,
 * and its invitees' reply status is reset.
 */
package com.nhn.android.calendar.support.util

import android.text.TextUtils

import com.nhn.android.calendar.common.NaverCalendarInfo
import com.nhn.android.calendar.db.model.Calendar
import com.nhn.android.calendar.db.model.Dday
import com.nhn.android.calendar.db.model.Event
import com.nhn.android.calendar.db.model.EventData
import com.nhn.android.calendar.db.model.EventDetail
import com.nhn.android.calendar.db.model.ExternalAccount
import com.nhn.android.calendar.db.model.Invitee
import com.nhn.android.calendar.model.type.AppointmentType
import com.nhn.android.calendar.model.type.ReplyStatus
import com.nhn.android.calendar.model.type.ScheduleType
import com.nhn.android.calendar.support.LoginSupport

object EventCopyUtils {

    @JvmStatic
    fun copyEventData(
        targetEventData: EventData,
        calendar: Calendar?,
        defaultCalendarId: Long,
        externalAccount: ExternalAccount?
    ): EventData {
        return EventData().apply {
            event = copyEvent(targetEventData, calendar, defaultCalendarId)
            // The detail must be built before the invitees, because copyEventDetail may append to
            // the source invitee list and the next line filters by this new detail's masterEmail.
            detail = copyEventDetail(targetEventData, calendar, externalAccount)
            dday = Dday()
            // Example: the source is an INVITEE event mastered by a@x and the copier is b@y. The
            // new master becomes b@y and a@x is appended; the filter drops b@y and keeps a@x with
            // WAIT.
            invitees = getInviteeListWithOutReplyStatus(targetEventData.invitees, detail.masterEmail)
            notifications = targetEventData.notifications
        }
    }

    private fun copyEvent(targetEventData: EventData, calendar: Calendar?, defaultCalendarId: Long): Event {
        return Event().apply {
            content = targetEventData.event.content
            startDatetime = targetEventData.event.startDatetime
            endDatetime = targetEventData.event.endDatetime
            scheduleType = targetEventData.event.scheduleType
            startTimezone = targetEventData.event.startTimezone
            endTimezone = targetEventData.event.endTimezone
            dateType = targetEventData.event.dateType

            // Sticker
            stickerId = targetEventData.event.stickerId
            stickerPosition = targetEventData.event.stickerPosition

            // Location
            place = targetEventData.event.place

            // Appointment
            appointmentType =
                if (targetEventData.event.appointmentType == AppointmentType.GENERAL) {
                    // Only a general event stays general; any other type, including INVITEE,
                    // becomes MASTER, matching copyEventDetail, which sets the master from the
                    // copying user or external account.
                    AppointmentType.GENERAL
                } else {
                    AppointmentType.MASTER
                }
            appointmentOptionJoinType = targetEventData.event.appointmentOptionJoinType

            // Unowned Calendar -> Default Calendar
            calendarId =
                if (isUnownedCalendar(calendar)) {
                    // A null calendar, a shared read-only or inquiry-only calendar, or an open
                    // calendar the user is not master of sends the copy to the default calendar.
                    defaultCalendarId
                } else {
                    targetEventData.event.calendarId
                }
            categoryColorId = targetEventData.event.categoryColorId

            notification = targetEventData.event.notification
        }
    }

    private fun copyEventDetail(targetEventData: EventData, calendar: Calendar?, externalAccount: ExternalAccount?): EventDetail {
        return EventDetail().apply {
            // Location
            memoContent = targetEventData.detail.memoContent
            map = targetEventData.detail.map
            mapLatitude = targetEventData.detail.mapLatitude
            mapLongitude = targetEventData.detail.mapLongitude
            locationSid = targetEventData.detail.locationSid
            mapType = targetEventData.detail.mapType

            // Master
            if (targetEventData.event.appointmentType != AppointmentType.GENERAL) {
                // A nonzero externalAccountId marks an external-account calendar; requireNotNull
                // then throws IllegalArgumentException when no externalAccount is passed.
                if (calendar != null && calendar.externalAccountId != 0L) {
                    // External account calendar -> external account as master
                    requireNotNull(externalAccount) { "Can't set the event master information" }
                    val defaultAccountName: String = externalAccount.accountName
                    masterEmail = defaultAccountName
                    masterNickName = defaultAccountName
                    if (masterEmail.contains("@")) {
                        masterNickName = masterEmail.substring(0, masterEmail.indexOf("@"))
                    }
                } else {
                    masterEmail = LoginSupport.getEmailAddress()
                    masterNickName = NaverCalendarInfo.getMyNickname()
                }

                // Only INVITEE sources add their master as a participant, and they do it by
                // appending to the source EventData's own invitee list.
                if (targetEventData.event.appointmentType == AppointmentType.INVITEE) {
                    // 일정 참석자일 경우, 마스터 정보를 참석자 목록에 포함시킴
                    val masterInvitee = Invitee(targetEventData.detail.masterNickName, targetEventData.detail.masterEmail)
                    targetEventData.invitees.add(masterInvitee)
                }
            }
        }
    }

    private fun getInviteeListWithOutReplyStatus(
        inviteeList: ArrayList<Invitee>?,
        masterEmail: String
    ): ArrayList<Invitee> {
        return if (inviteeList != null) {
            ArrayList(inviteeList.asSequence().filter {
                !TextUtils.equals(it.email, masterEmail)
            }.map {
                // The same Invitee objects pass through, so setting WAIT here also changes the
                // source event's invitees.
                it.replyStatus = ReplyStatus.WAIT
                it
            }.toList())
        } else {
            arrayListOf<Invitee>()
        }
    }

    /**
     * Rules run in order, and the first one that fails returns false: both arguments present, an
     * all-day or general schedule, not a timetable calendar, shareable if the calendar is shared,
     * and private-free and invitee-free if the calendar is open and subscribed.
     */
    @JvmStatic
    fun isCopyable(eventData: EventData?, calendar: Calendar?): Boolean {
        if (eventData == null || calendar == null) {
            return false
        }

        if (!isAllDayOrGeneral(eventData)) {
            return false
        }

        if (calendar.isTimetable) {
            return false
        }

        if (calendar.isShared && !isShareable(eventData)) {
            return false
        }

        if (calendar.isOpen && calendar.isSubscribed && !isCopyableWithoutInvitees(eventData)) {
            return false
        }

        return true
    }

    private fun isAllDayOrGeneral(eventData: EventData): Boolean {
        // A null event matches neither type, so it is never copyable.
        return eventData.event?.scheduleType == ScheduleType.ALLDAY || eventData.event?.scheduleType == ScheduleType.GENERAL
    }

    private fun isShareable(eventData: EventData): Boolean {
        // A private event written by someone else cannot be shared; an event with invitees passes
        // only if it is the user's own, and one without invitees always passes.
        if (eventData.event != null && eventData.event.isPrivate && !isOwnEvent(eventData)) {
            return false
        }

        return if (hasInvitees(eventData)) {
            isOwnEvent(eventData)
        } else {
            true
        }
    }

    private fun isCopyableWithoutInvitees(eventData: EventData): Boolean {
        return if (eventData.event != null && eventData.event.isPrivate) {
            false
        } else {
            !hasInvitees(eventData)
        }
    }

    private fun hasInvitees(eventData: EventData): Boolean {
        return eventData.invitees != null && !eventData.invitees.isNullOrEmpty()
    }

    private fun isUnownedCalendar(calendar: Calendar?): Boolean {
        if (calendar == null) {
            return true
        }

        if (calendar.isShared && calendar.isReadOnlyOrInquiry) {
            // 외부캘린더 & 읽기전용, 조회만 가능
            return true
        }

        if (calendar.isOpen && !calendar.isMaster) {
            // 오픈캘린더 & 마스터가 아닌 경우
            return true
        }

        return false
    }

    private fun isOwnEvent(eventData: EventData): Boolean {
        // TextUtils.equals treats two nulls as equal, so a null writer matches a null user id.
        return TextUtils.equals(eventData.event?.writerUuid, LoginSupport.getEffectiveUserId())
    }
}
