/*
 * Builds a Calendar from a calendar property response. Most fields are copied directly, and
 * unknown alarm media types fall back to POPUP. Fields that exist only on
 * CalendarPropertyResponseBody or HabitCalendarPropertyResponseBody are read through type checks,
 * and other body types get fixed fallbacks. Owner fields come from the response in mailbox mode
 * and from the external account name otherwise.
 */
package com.nhn.android.calendar.core.mobile.caldav.model.converter

import com.nhn.android.calendar.core.common.support.util.toUrl
import com.nhn.android.calendar.core.mobile.caldav.model.BaseCalendarPropertyResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.CalendarPropertyResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.HabitCalendarPropertyResponseBody
import com.nhn.android.calendar.core.mobile.database.external.ExternalAccount
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmActionType
import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar

internal class CalendarModelConverter(
    val mailboxMode: Boolean,
    val externalAccount: ExternalAccount? = null,
) : ResponseModelConverter<BaseCalendarPropertyResponseBody, Calendar> {

    override fun convert(responseBody: BaseCalendarPropertyResponseBody): Calendar {
        return Calendar().apply {
            createDate = responseBody.creationDate
            path = responseBody.href.toUrl()
            name = responseBody.displayName
            description = responseBody.calendarDescription
            colorId = responseBody.calendarColorId
            calendarType = CalendarType.findBy(responseBody.calendarType)
            isShared = responseBody.shared
            aclRole = ACLRole.of(responseBody.role)
            sortOrder = responseBody.sortOrder
            isDefault = responseBody.isDefault
            // AlarmActionType.get can return null for an unrecognized media type, and in that case
            // POPUP is used instead.
            actionType = AlarmActionType.get(responseBody.alarmMediaType) ?: AlarmActionType.POPUP
            openUrl = responseBody.shortUrl
            domainName = responseBody.domainName
            isDomainCalendar = responseBody.isDomain
            domainId = responseBody.domainId
            importId = responseBody.importUid
            cTag = responseBody.ctag
            syncToken = responseBody.syncToken
            scheduleNotiTime = responseBody.alarmScheduleTime
            anniversaryNotiTime = responseBody.alarmAnniversaryTime
            isOpen = responseBody.opened
            // Only habit calendar bodies carry habitReminder; any other body type yields false.
            isHabitReminder = (responseBody as? HabitCalendarPropertyResponseBody)?.habitReminder ?: false

            // Shared-event and invitation alarm settings exist only on
            // CalendarPropertyResponseBody; for any other body both alarms are off and both media
            // types are NONE.
            when (responseBody) {
                is CalendarPropertyResponseBody -> {
                    receivingSharedEventAlarm = responseBody.receivingSharedEventAlarm
                    receivingInvitationAlarm = responseBody.receivingInvitationAlarm
                    sharedEventAlarmMediaType =
                        AlarmActionType.get(responseBody.sharedEventAlarmMediaType) ?: AlarmActionType.POPUP
                    invitationAlarmMediaType =
                        AlarmActionType.get(responseBody.invitationAlarmMediaType) ?: AlarmActionType.POPUP
                }

                else -> {
                    receivingSharedEventAlarm = false
                    receivingInvitationAlarm = false
                    sharedEventAlarmMediaType = AlarmActionType.NONE
                    invitationAlarmMediaType = sharedEventAlarmMediaType
                }
            }

            // In mailbox mode the owner comes from the response's master and organizer fields, and
            // a leading mailto: prefix is stripped from the organizer href, so mailto:user@host
            // becomes user@host.
            if (mailboxMode) {
                ownerId = responseBody.calendarMaster
                ownerName = responseBody.organizerCommonName
                ownerMail = responseBody.organizerHref.removePrefix("mailto:")
            } else {
                // Otherwise the external account name fills all three owner fields; a null account
                // yields empty strings.
                val accountName = externalAccount?.accountName.orEmpty()
                // The owner name is the part before the first @, so user@host gives user; a name
                // without @ is used whole.
                ownerName = accountName.takeIf { it.contains("@") }?.substring(0, accountName.indexOf("@")) ?: accountName
                ownerMail = accountName
                ownerId = accountName
            }
        }
    }
}
