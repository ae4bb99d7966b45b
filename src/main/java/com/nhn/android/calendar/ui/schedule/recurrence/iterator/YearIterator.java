/*
 * Base for the iterators that step by years. It places the offset one step before the first
 * candidate year, counting from the schedule end to the window start.
 */
package com.nhn.android.calendar.ui.schedule.recurrence.iterator;

import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.ui.schedule.recurrence.RecurrenceEvent;

public abstract class YearIterator extends RecurrenceIterator {

	public YearIterator(RecurrenceEvent recurrenceEvent, DatetimeRange scheduleRange, DatetimeRange matchRange) {
		super(recurrenceEvent, scheduleRange, matchRange);
	}

	@Override
	void adjustToRangeStart() {
		if (distance <= 0) {
			// This subtracts 1 rather than one interval, so with interval 1 the first step is
			// offset 0.
			offset -= 1;
		} else {
			int yearsDiff = scheduleRange.getEnd().yearsBetween(matchRange.getStart());
			// Example: yearsBetween 5 gives offset 4, and the first step with interval 1 reaches
			// year offset 5.
			offset += yearsDiff - 1;
		}
	}
}
