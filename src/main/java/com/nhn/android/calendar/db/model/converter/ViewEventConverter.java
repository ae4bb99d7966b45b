/*
 * Reads an event through EventConverter and adjusts its end time for display. It then reads the
 * repetition that follows the event columns and, when the row has enough columns, an exception
 * flag placed after the repetition and repeat exception blocks.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.schema.EventSchema;
import com.nhn.android.calendar.db.schema.RepeatExceptionSchema;
import com.nhn.android.calendar.db.schema.RepetitionSchema;

public class ViewEventConverter implements Converter<Event> {
	@Override
	public Event populate(Cursor cursor) {
		Event event = new EventConverter().populate(cursor);

		event.startDatetime.setTimeZone(null);
		event.endDatetime.setTimeZone(null);

		// an end that falls on the start of a day, apart from the start, is moved back by one
		if ( event.endDatetime.isStartOfDay() && !event.startDatetime.equals(event.endDatetime) ) {
			event.endDatetime.addDays(-1);
		}

		// The repetition block begins right after the event columns.
		int endColumn = 0 + EventSchema.Column.values().length;
		event.repetition = new RepetitionConverter().populateAt(cursor, endColumn);

		// endColumn now points at the first column after the repeat exception and repetition
		// blocks. That column is read only if the cursor has one there, and any value above 0
		// marks the event as an exception.
		endColumn += RepeatExceptionSchema.Column.values().length + RepetitionSchema.Column.values().length;
		if (cursor.getColumnCount() > endColumn) {
			boolean isException = cursor.getInt(endColumn) > 0;
			event.isException = isException;
		}

		return event;
	}
}
