/*
 * Assembles an EventData from one joined row. EventConverter reads the event columns first, and
 * then the detail, repetition and d-day converters each read their block from a running column
 * offset. The offset grows by each schema's column count, so the query's join order and each
 * schema's column count must match this sequence exactly.
 */
package com.nhn.android.calendar.core.mobile.database.event.model.converter

import android.database.Cursor

import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.dday.model.converter.DdayConverter
import com.nhn.android.calendar.core.mobile.database.eventdetail.model.converter.EventDetailConverter
import com.nhn.android.calendar.core.mobile.database.repetition.model.converter.RepetitionConverter
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDetailSchema
import com.nhn.android.calendar.legacy.model.db.event.EventSchema
import com.nhn.android.calendar.legacy.model.db.repetition.RepetitionSchema

internal class EventDataConverter : Converter<EventData> {

    override fun convert(cursor: Cursor): EventData {
        val eventData = EventData().apply {
            this.event = EventConverter().convert(cursor).also {
                // For timed events whose end falls at end of day, the end is moved forward by one
                // second. All-day schedules are left unchanged.
                if (it.end.isEndOfDay && !it.scheduleType.isAllDaySchedule()) {
                    it.end.addSeconds(1)
                }
            }
        }
        // Joined columns follow in order: event, event detail, repetition, d-day
        var from = EventSchema.Column.entries.size

        // The detail block starts right after the last event column, so its first column is read
        // at index EventSchema.Column.entries.size.
        eventData.eventDetail = EventDetailConverter().convertAt(cursor, from)
        from += EventDetailSchema.Column.entries.size

        eventData.repetition = RepetitionConverter().convertAt(cursor, from)
        from += RepetitionSchema.Column.entries.size

        // The d-day converter takes the same accumulated offset but through its own method,
        // convertWithOffset.
        eventData.dday = DdayConverter().convertWithOffset(cursor, from)
        return eventData
    }
}
