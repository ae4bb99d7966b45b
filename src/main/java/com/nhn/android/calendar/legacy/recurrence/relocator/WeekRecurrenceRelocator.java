/*
 * Weekly counterpart of the day relocator: the day offset is rounded down to whole blocks of
 * interval weeks before the recurrence range is shifted by it.
 */
package com.nhn.android.calendar.legacy.recurrence.relocator;

import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.recurrence.Recurrence;

public class WeekRecurrenceRelocator extends ScheduleRangeRelocator {

	public WeekRecurrenceRelocator(Recurrence recurrence, DatetimeRange range) {
		super(recurrence, range);
	}

	@Override
	int alignOffset(Datetime base) {
		Recurrence recurrence = this.recurrence;
		int offset = base.daysBetween(recurrence.getRange().getStart());
		// For 20 days with interval 2, the block is 14 days and the offset is 20 - 6 = 14;
		// interval 0 throws ArithmeticException.
		return offset - offset % (recurrence.getEvent().getInterval() * 7);
	}

	@Override
	DatetimeRange shiftRange(int offset) {
		DatetimeRange range = recurrence.getRange().clone();
		return range.addDays(offset);
	}

}
