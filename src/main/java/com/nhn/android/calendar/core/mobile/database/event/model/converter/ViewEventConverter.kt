/*
 * Produces an Event for view queries. EventConverter reads the leading event columns, and then the
 * start and end times are adjusted for display. Next, the repetition block that follows the event
 * columns is read, the repeat exception columns are skipped, and an optional hidden flag is read
 * if the row has one more column.
 */
package com.nhn.android.calendar.core.mobile.database.event.model.converter

import android.database.Cursor

import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.repetition.model.converter.RepetitionConverter
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventSchema
import com.nhn.android.calendar.legacy.model.db.repetition.RepeatExceptionSchema
import com.nhn.android.calendar.legacy.model.db.repetition.RepetitionSchema

internal class ViewEventConverter : Converter<Event> {
    override fun convert(cursor: Cursor): Event {
        return EventConverter().convert(cursor).also {
            with(it) {
                // Both start and end get a null time zone through withTimeZone. This happens on
                // the objects EventConverter just built.
                start.withTimeZone(null)
                end.withTimeZone(null)

                // An end at midnight is pulled back one second. For example, 10:00 to 00:00 the
                // next day becomes 10:00 to 23:59:59. An event whose start equals its end keeps
                // both values as they are.
                if (end.isMidnight && start != end) {
                    end.addSeconds(-1)
                }
            }
        }.apply {
            var offset = EventSchema.Column.entries.size

            repetition = RepetitionConverter().convertAt(cursor, offset)
            // The repeat exception columns are counted but not read, so the offset jumps past them
            // to the optional column.
            offset += RepetitionSchema.Column.entries.size + RepeatExceptionSchema.Column.entries.size

            // Optional trailing column after the repetition and repeat exception columns
            if (cursor.columnCount > offset) {
                // Any positive value marks the event hidden. When the column is absent, hidden
                // keeps its default.
                hidden = cursor.getInt(offset) > 0
            }
        }
    }
}
