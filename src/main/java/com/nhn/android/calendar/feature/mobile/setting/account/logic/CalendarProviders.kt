package com.nhn.android.calendar.feature.mobile.setting.account.logic

import android.content.ContentResolver
import android.database.Cursor
import android.provider.CalendarContract

/**
 * Queries of the device calendar provider for the event import. The column order of each
 * projection is the order in which SettingImportEventRepository and ImportEvent.cursorToValue read
 * the columns by index. Each cursor is the caller's to close.
 */
internal object CalendarProviders {

    private val calendarProjection = arrayOf(
        CalendarContract.Calendars._ID,
        CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
        CalendarContract.Calendars.OWNER_ACCOUNT,
    )

    private val eventProjection = arrayOf(
        CalendarContract.Events._ID,
        CalendarContract.Events.TITLE,
        CalendarContract.Events.ALL_DAY,
        CalendarContract.Events.DESCRIPTION,
        CalendarContract.Events.EVENT_TIMEZONE,
        CalendarContract.Events.DTSTART,
        CalendarContract.Events.DTEND,
        CalendarContract.Events.DURATION,
        CalendarContract.Events.EVENT_LOCATION,
        CalendarContract.Events.HAS_ALARM,
        CalendarContract.Events.RRULE,
        CalendarContract.Events.DELETED,
        CalendarContract.Events.ORIGINAL_SYNC_ID,
        CalendarContract.Events.ORIGINAL_INSTANCE_TIME,
        CalendarContract.Events._SYNC_ID,
        CalendarContract.Events.STATUS,
    )

    fun queryCalendarCursor(contentResolver: ContentResolver): Cursor? =
        contentResolver.query(CalendarContract.Calendars.CONTENT_URI, calendarProjection, null, null, null)

    fun getEventCursor(contentResolver: ContentResolver, calendarId: Long): Cursor? =
        contentResolver.query(
            CalendarContract.Events.CONTENT_URI,
            eventProjection,
            "${CalendarContract.Events.CALENDAR_ID} = ?",
            arrayOf(calendarId.toString()),
            "${CalendarContract.Events.DTSTART} ASC",
        )
}
