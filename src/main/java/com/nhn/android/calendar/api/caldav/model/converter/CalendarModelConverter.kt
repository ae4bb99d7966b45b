/*
 * Turns one CalDAV calendar property response into a local Calendar record. convert copies the
 * response fields and then lets applyTypeDefaultsTo hide special calendar types. For normal
 * calendars, applyTypeDefaultsTo may also save a migration flag in the Settings singleton, and
 * isPathInCalendarRoot reads that same flag back. Owner fields come from the response when
 * isNaverConfig is true, and from the sync account name otherwise.
 */
package com.nhn.android.calendar.api.caldav.model.converter

import com.nhn.android.calendar.api.caldav.model.CalendarPropertyResponseBody
import com.nhn.android.calendar.db.bo.Settings
import com.nhn.android.calendar.db.model.ACLRole
import com.nhn.android.calendar.db.model.Calendar
import com.nhn.android.calendar.db.model.ExternalAccount
import com.nhn.android.calendar.model.type.AlarmActionType
import com.nhn.android.calendar.model.type.CalendarType
import com.nhn.android.calendar.support.extensions.toUrlDecode

import org.apache.commons.lang3.StringUtils

class CalendarModelConverter(
    val isNaverConfig: Boolean,
    val syncAccount: ExternalAccount? = null,
) : ResponseModelConverter<CalendarPropertyResponseBody, Calendar> {

    override fun convert(responseBody: CalendarPropertyResponseBody): Calendar = Calendar().apply {
        createDate = responseBody.creationDate
        calendarPath = responseBody.href.toUrlDecode()
        name = responseBody.displayName
        description = responseBody.calendarDescription
        colorId = responseBody.calendarColorId
        type = CalendarType.findBy(responseBody.calendarType)
        // Must run after type and calendarPath are assigned, because both branch conditions read
        // them; fields assigned after this call are not touched by the defaults.
        applyTypeDefaultsTo(this)
        shared = responseBody.shared
        role = ACLRole.of(responseBody.role)
        sortOrder = responseBody.sortOrder
        defaultCalendar = responseBody.default
        alarmActionType = AlarmActionType.get(responseBody.alarmMediaType)
        openUrl = responseBody.shortUrl
        domainName = responseBody.domainName
        domainCalendar = responseBody.domain
        domainId = responseBody.domainId
        importId = responseBody.importUid
        ctag = responseBody.ctag
        syncToken = responseBody.syncToken
        scheduleNotiTime = responseBody.alarmScheduleTime
        anniversaryNotiTime = responseBody.alarmAnniversaryTime
        open = responseBody.opened

        if (isNaverConfig) {
            ownerId = responseBody.calendarMaster
            ownerName = responseBody.commonName
            ownerMail = responseBody.organizerHref.removePrefix("mailto:")
        } else {
            // With no sync account the id is an empty string, so owner name, mail and id all end
            // up empty.
            val accountId = this@CalendarModelConverter.syncAccount?.accountName ?: ""
            // The name is the text before the first "@", so "user@domain" gives "user"; an id
            // without "@" is used unchanged as the name.
            ownerName = when {
                accountId.contains("@") -> {
                    accountId.substring(0, accountId.indexOf("@"))
                }
                else -> {
                    accountId
                }
            }
            ownerMail = accountId
            ownerId = accountId
        }
    }

    private fun applyTypeDefaultsTo(to: Calendar) {
        when {
            // Only the first matching branch runs. A normal calendar under the root path is hidden
            // and the setting is stored as "2". Once that value is read back, isPathInCalendarRoot
            // returns false for any later normal calendar, so those calendars keep their
            // visibility.
            to.type == CalendarType.NORMAL && to.calendarPath.isPathInCalendarRoot() -> {
                to.visible = false
                Settings.getInstance().putSetting(Settings.migrationGoal, "2")
            }

            to.type == CalendarType.TIMETABLE -> {
                to.timetable = true
                to.visible = false
            }

            to.type == CalendarType.GOAL -> {
                to.visible = false
            }
        }
    }

    /**
     * True only while the migration setting is not "2" and the path starts with the stored
     * calendar path plus "/". For example, root "/a/goal" matches "/a/goal/x" but not "/a/goalx".
     */
    private fun String.isPathInCalendarRoot(): Boolean = run {
        val settings = Settings.getInstance()
        !StringUtils.equals(settings.getSetting(Settings.migrationGoal), "2")
            && startsWith(settings.getSetting(Settings.migrationGoalCalendar) + "/")
    }
}
