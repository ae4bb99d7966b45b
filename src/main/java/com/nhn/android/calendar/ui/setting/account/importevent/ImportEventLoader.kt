/*
 * Reads every event row of one provider calendar through CalendarProviders and parses each row
 * into an ImportEvent, in cursor order.
 */
package com.nhn.android.calendar.ui.setting.account.importevent

import android.content.Context
import android.database.Cursor
import com.nhn.android.calendar.feature.mobile.setting.account.logic.CalendarProviders

class ImportEventLoader(private val context: Context) {

    private fun queryEvents(calendarId: Long): Cursor? {
        return CalendarProviders.getEventCursor(context.contentResolver, calendarId)
    }

    fun getContext(): Context = context

    fun loadEvents(calendarId: Long): List<ImportEvent> {
        // A null cursor gives an empty list; use closes the cursor even if parsing a row throws.
        queryEvents(calendarId)?.use { cursor ->
            val importEventList = mutableListOf<ImportEvent>()
            // moveToFirst is false for an empty cursor, so the loop body never runs and the empty
            // list is returned.
            if (cursor.moveToFirst()) {
                do {
                    ImportEvent.parseCursor(cursor)?.let {
                        importEventList.add(it)
                    }
                } while (cursor.moveToNext())
            }
            return importEventList
        }
        return emptyList()
    }
}
