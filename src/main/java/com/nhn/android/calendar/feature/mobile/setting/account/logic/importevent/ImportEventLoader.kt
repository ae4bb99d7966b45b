/*
 * Reads the events of one external calendar through CalendarProviders and turns each cursor row
 * into an ImportEvent. Rows that cursorToValue maps to null are skipped.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.logic.importevent

import android.content.Context
import android.database.Cursor
import com.nhn.android.calendar.feature.mobile.setting.account.logic.CalendarProviders

internal class ImportEventLoader(val context: Context) {

    private fun queryEventCursor(externalCalendarId: Long): Cursor? {
        return CalendarProviders.getEventCursor(context.contentResolver, externalCalendarId)
    }

    fun loadImportEvents(externalCalendarId: Long): List<ImportEvent> {
        val cursor = queryEventCursor(externalCalendarId)
        val importEvents = mutableListOf<ImportEvent>()

        try {
            // moveToFirst is false on an empty result, and the safe call gives null for a null
            // cursor; both cases return an empty list.
            if (cursor?.moveToFirst() == true) {
                do {
                    ImportEvent.cursorToValue(cursor)?.let { importEvents.add(it) }
                } while (cursor.moveToNext())
            }
        } finally {
            cursor?.close()
        }

        return importEvents
    }
}
