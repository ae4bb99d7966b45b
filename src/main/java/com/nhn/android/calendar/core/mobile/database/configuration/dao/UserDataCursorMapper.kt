/*
 * Applies one configuration row, a key and a value read from the cursor's current position, to a
 * UserData snapshot and returns the result. The key picks a single field, and the value is stored
 * as text, parsed to a number, split into a list, decrypted or handed to one of the parse helpers.
 * Unrecognised keys return the input unchanged. Because each call reads only the current row and
 * never moves the cursor, building a full snapshot means calling it once per row and passing each
 * result into the next call.
 */
package com.nhn.android.calendar.core.mobile.database.configuration.dao

import android.database.Cursor
import com.nhn.android.calendar.core.mobile.database.getStringByColumn
import com.nhn.android.calendar.core.mobile.database.configuration.mapper.parseBoolean
import com.nhn.android.calendar.core.mobile.database.configuration.mapper.parseDayOfWeek
import com.nhn.android.calendar.core.mobile.database.configuration.mapper.parseDayViewType
import com.nhn.android.calendar.core.mobile.database.configuration.mapper.parseDualViewType
import com.nhn.android.calendar.core.mobile.database.configuration.mapper.parseExternalAccountAuthFailAlert
import com.nhn.android.calendar.core.mobile.database.configuration.mapper.parseLocalDateTime
import com.nhn.android.calendar.core.mobile.database.configuration.mapper.parseMonthFontSize
import com.nhn.android.calendar.core.mobile.database.configuration.mapper.parseMonthViewOrientation
import com.nhn.android.calendar.core.mobile.database.configuration.mapper.parseScheduleViewType
import com.nhn.android.calendar.core.mobile.database.configuration.mapper.parseSyncDuration
import com.nhn.android.calendar.core.mobile.database.configuration.mapper.parseSyncErrorMessage
import com.nhn.android.calendar.core.mobile.database.configuration.mapper.parseTodoSortOrder
import com.nhn.android.calendar.core.mobile.database.configuration.mapper.valueToZoneId
import com.nhn.android.calendar.core.mobile.database.configuration.schema.ConfigurationSchema
import com.nhn.android.calendar.core.model.setting.UserData
import com.nhn.android.calendar.core.security.CipherHelper

/**
 * Holds no state, so calls are independent apart from the UserData passed between them.
 */
internal object UserDataCursorMapper {

    /**
     * runCatching turns any exception from decrypt into null, so an unreadable ciphertext makes
     * the caller skip that one row instead of stopping the whole mapping.
     */
    private fun CipherHelper.decryptOrNull(value: String): String? =
        runCatching { decrypt(value) }.getOrNull()

    /**
     * Returns either the given userData itself or a copy with exactly one field replaced. Numeric
     * branches call toInt or toLong directly, so a non-numeric value throws NumberFormatException
     * out of this method, unlike the encrypted branches, which swallow decryption failures.
     */
    fun mapCursorToUserData(userData: UserData, cursor: Cursor, cipherHelper: CipherHelper): UserData {
        val key = cursor.getStringByColumn(ConfigurationSchema.Column.KEY)
        val value = cursor.getStringByColumn(ConfigurationSchema.Column.VALUE)

        // Keys are compared as exact, case-sensitive strings, so a stored key must match a branch
        // literally to take effect; anything else falls through to the unchanged result.
        return when (key) {
            "lastDualSubViewType" -> {
                userData.copy(lastDualViewType = value.parseDualViewType())
            }
            "habitCompleteVisible" -> {
                userData.copy(isHabitCompleteVisible = value.parseBoolean())
            }
            "todoCompleteVisible" -> {
                userData.copy(isCompleteVisible = value.parseBoolean())
            }
            "quickSticker" -> {
                userData.copy(isQuickSticker = value.parseBoolean())
            }
            "todayBriefing" -> {
                userData.copy(isTodayBriefing = value.parseBoolean())
            }
            "invl_cnt" -> {
                // An inviteeCount value such as "30" becomes 30; a blank or decimal value like
                // "3.5" throws.
                userData.copy(inviteeCount = value.toInt())
            }
            "showWeather" -> {
                userData.copy(isShowWeather = value.parseBoolean())
            }
            "dayViewType" -> {
                userData.copy(dayViewType = value.parseDayViewType())
            }
            "dayViewPhotoVisible" -> {
                userData.copy(isDayViewPhotoVisible = value.parseBoolean())
            }
            "syncErrorMessage" -> {
                userData.copy(syncErrorMessage = value.parseSyncErrorMessage())
            }
            "externalAccountAuthFailAlert" -> {
                userData.copy(externalAccountAuthFailAlert = value.parseExternalAccountAuthFailAlert())
            }
            "isConfirmedLocationAgreement" -> {
                userData.copy(isConfirmLocationAgreement = value.parseBoolean())
            }
            "is_show_solar_term" -> {
                userData.copy(isShowSolarTerm = value.parseBoolean())
            }
            "encryptedCaldavUserAddress" -> {
                // Four keys come in plain and encrypted pairs that write the same field; this one
                // shares caldavUserAddress with the plain "caldavUserAddress" key. When decryption
                // is unsupported the row is ignored, so the field keeps whatever an earlier row
                // set. When both rows are present, the later one wins.
                if (cipherHelper.isSupported) {
                    // This return leaves the whole method, not just the when branch, and yields
                    // the same unchanged userData as the else case.
                    val decrypted = cipherHelper.decryptOrNull(value) ?: return userData
                    userData.copy(caldavUserAddress = decrypted)
                } else {
                    userData
                }
            }
            "is_show_lunar" -> {
                userData.copy(isShowLunar = value.parseBoolean())
            }
            "is_show_lunar_or_solar_term" -> {
                userData.copy(isShowLunarOrSolarTerm = value.parseBoolean())
            }
            "lastSyncTime" -> {
                userData.copy(lastSyncTime = value.parseLocalDateTime())
            }
            "caldavUserPricipalURL" -> {
                // The value is stored as-is, without decryption. The encrypted variant below
                // writes the same caldavUserPrincipalPath field, so row order decides which value
                // survives.
                userData.copy(caldavUserPrincipalPath = value)
            }
            "writeDateIsAllDay" -> {
                userData.copy(isWriteDateIsAllDay = value.parseBoolean())
            }
            "summary-max-length" -> {
                // Parsed as Long, so limits beyond Int range are accepted; the description limit
                // below works the same way.
                userData.copy(summaryMaxLength = value.toLong())
            }
            "calendarServerUrl" -> {
                userData.copy(calendarServerUrl = value)
            }
            "sched_start_time" -> {
                userData.copy(timeViewDisplayStartTime = value)
            }
            "sched_end_time" -> {
                userData.copy(timeViewDisplayEndTime = value)
            }
            "month_sectioned_swipe_type" -> {
                userData.copy(monthViewOrientation = value.parseMonthViewOrientation())
            }
            "weekStart" -> {
                userData.copy(startDayOfWeek = value.parseDayOfWeek())
            }
            "categoryGroupCtag" -> {
                userData.copy(categoryGroupCTag = value)
            }
            "severFailTime" -> {
                userData.copy(caldavServerFailTime = value)
            }
            "caldavUserName" -> {
                userData.copy(caldavUserName = value)
            }
            "syncDuration" -> {
                userData.copy(syncDuration = value.parseSyncDuration())
            }
            "timezone" -> {
                userData.copy(zoneId = value.valueToZoneId())
            }
            "encryptedCaldavUserPricipalURL" -> {
                // Mirrors the encrypted address branch, but fills caldavUserPrincipalPath.
                if (cipherHelper.isSupported) {
                    val decrypted = cipherHelper.decryptOrNull(value) ?: return userData
                    userData.copy(caldavUserPrincipalPath = decrypted)
                } else {
                    userData
                }
            }
            "cloudServerUrl" -> {
                userData.copy(cloudServerUrl = value)
            }
            "monthFontType" -> {
                userData.copy(monthFontSize = value.parseMonthFontSize())
            }
            "encryptedCaldavUserName" -> {
                // Mirrors the encrypted address branch, but fills caldavUserName, which the plain
                // "caldavUserName" row also sets.
                if (cipherHelper.isSupported) {
                    val decrypted = cipherHelper.decryptOrNull(value) ?: return userData
                    userData.copy(caldavUserName = decrypted)
                } else {
                    userData
                }
            }
            "todayBriefingSkip" -> {
                userData.copy(todayBriefingSkip = value)
            }
            "description-max-length" -> {
                userData.copy(descriptionMaxLength = value.toLong())
            }
            "caldavUserAddress" -> {
                userData.copy(caldavUserAddress = value)
            }
            "blueSaturday" -> {
                userData.copy(isBlueSaturday = value.parseBoolean())
            }
            "is_show_holiday" -> {
                userData.copy(isShowHoliday = value.parseBoolean())
            }
            "timetableVisible" -> {
                // The stored value is a numeric identifier parsed as Long, so "12" selects
                // timetable id 12.
                userData.copy(visibleTimetableId = value.toLong())
            }
            "fullSyncStartYear" -> {
                userData.copy(fullSyncStartYear = value.toInt())
            }
            "caldavUserHomeset" -> {
                userData.copy(caldavHomeSetPath = value)
            }
            "todo_sort_order2" -> {
                userData.copy(todoSortOrder = value.parseTodoSortOrder())
            }
            "allowedFileExtenstionList" -> {
                // Splits on bare commas without trimming, so "jpg,png" gives ["jpg", "png"] and
                // "jpg, png" gives ["jpg", " png"]. An empty value yields a one-element list
                // holding an empty string, not an empty list.
                userData.copy(allowedFileExtensions = value.split(","))
            }
            "encryptedCaldavUserHomeset" -> {
                // Mirrors the encrypted address branch, but fills caldavHomeSetPath, which the
                // plain "caldavUserHomeset" row also sets.
                if (cipherHelper.isSupported) {
                    val decrypted = cipherHelper.decryptOrNull(value) ?: return userData
                    userData.copy(caldavHomeSetPath = decrypted)
                } else {
                    userData
                }
            }
            "show_first_gps_dialog" -> {
                userData.copy(needShowFirstGpsDialog = value.parseBoolean())
            }
            "recommendEvent" -> {
                userData.copy(isRecommendEvent = value.parseBoolean())
            }
            "dualViewModeOnOFF" -> {
                userData.copy(isDualViewModeOnOff = value.parseBoolean())
            }
            "fixedTimezone" -> {
                userData.copy(isFixedTz = value.parseBoolean())
            }
            "lastScheduleViewType" -> {
                userData.copy(lastScheduleViewType = value.parseScheduleViewType())
            }
            "dayViewFromWeekView" -> {
                userData.copy(isDayViewFromWeekView = value.parseBoolean())
            }
            "calendar-max-count" -> {
                // Int parse, so a value such as "100" sets a cap of 100 calendars; the file count
                // below is parsed the same way.
                userData.copy(calendarMaxCount = value.toInt())
            }
            "fileMaxCount" -> {
                userData.copy(fileMaxCount = value.toInt())
            }
            "fileMaxSize" -> {
                // Stored in fileMaxLength and parsed as Long so that byte sizes above Int range
                // fit.
                userData.copy(fileMaxLength = value.toLong())
            }
            else -> userData
        }
    }
}
