/*
 * Gives the last day of the schedule's start month in every Nth year, where N is the event
 * interval. A February start therefore lands on the 28th or the 29th, whichever ends that year's
 * February.
 */
package com.nhn.android.calendar.ui.schedule.recurrence.iterator;

import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.ui.schedule.recurrence.RecurrenceEvent;

public class LastDayInYearIterator extends YearIterator {

	private Datetime baseDate;

	public LastDayInYearIterator(RecurrenceEvent recurrenceEvent, DatetimeRange scheduleRange, DatetimeRange matchRange) {
		super(recurrenceEvent, scheduleRange, matchRange);
		// The anchor is day 1 of the start month, and each step adds whole years to it.
		baseDate = scheduleRange.getStart().clone().setDayOfMonth(1);
	}

	@Override
	public boolean hasNext() {
		if (isLimitExceeded()) {
			return false;
		}
		if (finished) {
			return false;
		}
		offset += event.getInterval();
		// Example with anchor 2023-02-01 and offset 1: 2024-02-01, then 2024-03-01, and one day
		// back gives 2024-02-29.
		current = baseDate.plusYears(offset).plusMonths(1).addDays(-1);
		currentRange.setStart(current);
		currentRange.setEnd(current.plusMillis(durationMillis));
		return addIfMatch(currentRange);
	}
}
