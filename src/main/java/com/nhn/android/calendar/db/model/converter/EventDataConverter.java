/*
 * Assembles an EventData from one joined row in this order: event, detail, repetition, then d-day.
 * Each part is read at an offset equal to the column counts of all earlier schemas, so the query
 * must keep both the table order and each schema's column order.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.Dday;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.db.model.EventDetail;
import com.nhn.android.calendar.db.model.Repetition;
import com.nhn.android.calendar.db.schema.EventDetailSchema;
import com.nhn.android.calendar.db.schema.EventSchema;
import com.nhn.android.calendar.db.schema.RepetitionSchema;

public class EventDataConverter implements Converter<EventData> {

    @Override
    public EventData populate(Cursor cursor) {

        EventData eventData = new EventData();

        int startColumnIndex = 0;
        Event event = new EventConverter().populate(cursor);
        // A timed event whose end the Datetime reports as end of day gets one second added to its
        // end; all-day events are left unchanged.
        if (event.endDatetime.isEndOfDay() && !event.scheduleType.isAllDaySchedule()) {
            event.endDatetime.addSeconds(1);
        }

        // Each joined table's columns follow the previous table's columns in the cursor.
        startColumnIndex += EventSchema.Column.values().length;
        // The detail columns start right after all EventSchema columns.
        EventDetail detail = new EventDetailConverter().populateAt(cursor, startColumnIndex);

        startColumnIndex += EventDetailSchema.Column.values().length;
        // This query has no repeat-exception block, so the repetition columns follow the detail
        // columns directly.
        Repetition rule = new RepetitionConverter().populateAt(cursor, startColumnIndex);

        startColumnIndex += RepetitionSchema.Column.values().length;
        // The d-day columns come last; a positive event id in them marks the d-day as selected.
        Dday dday = new DdayConverter().readDdayAt(cursor, startColumnIndex);

        eventData.setEvent(event);
        eventData.setDetail(detail);
        eventData.setRepetition(rule);
        eventData.setDday(dday);

        return eventData;
    }
}
