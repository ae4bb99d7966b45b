/*
 * Moves the recurrence's first range by a whole number of intervals in days. The step count comes
 * from the distance between a base date and the recurrence start.
 */
package com.nhn.android.calendar.legacy.recurrence.relocator;

import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.recurrence.Recurrence;

public class DayRecurrenceRelocator extends ScheduleRangeRelocator {

	public DayRecurrenceRelocator(Recurrence recurrence, DatetimeRange range) {
		super(recurrence, range);
	}

	@Override
	int alignOffset(Datetime base) {
		Recurrence recurrence = this.recurrence;
		int offset = base.daysBetween(recurrence.getRange().getStart());
		// Rounds down to a multiple of the interval, so 10 days with interval 3 gives 9; an
		// interval of 0 throws ArithmeticException.
		return offset - offset % recurrence.getEvent().getInterval();
	}

	@Override
	DatetimeRange shiftRange(int offset) {
		DatetimeRange range = recurrence.getRange().clone();
		return range.addDays(offset);
	}

}
