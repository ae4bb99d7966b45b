/*
 * Base for the iterators that step by months. It sets the shared offset so that the first hasNext
 * step, which adds one interval, reaches the smallest multiple of the interval that is not below
 * the month count from the schedule end to the window start.
 */
package com.nhn.android.calendar.ui.schedule.recurrence.iterator;

import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.ui.schedule.recurrence.RecurrenceEvent;

public abstract class MonthIterator extends RecurrenceIterator {

	public MonthIterator(RecurrenceEvent recurrenceEvent, DatetimeRange scheduleRange, DatetimeRange matchRange) {
		super(recurrenceEvent, scheduleRange, matchRange);
	}

	@Override
	void adjustToRangeStart() {
		// A distance of zero or less means the window starts no later than the schedule end; minus
		// one interval makes the first step land on offset 0.
		if (distance <= 0) {
			offset += -1 * event.getInterval();
		} else {
			int monthDiff = scheduleRange.getEnd().countMonthsBetween(matchRange.getStart());
			int localOffset = monthDiff / event.getInterval();
			if (monthDiff % event.getInterval() == 0) {
				// Examples with interval 3: 7 months gives localOffset 2, offset 6 and a first
				// step of 9; 6 months gives 2 minus 1, offset 3 and a first step of 6.
				localOffset -= 1;
			}

			offset += localOffset * event.getInterval();
		}
	}
}
