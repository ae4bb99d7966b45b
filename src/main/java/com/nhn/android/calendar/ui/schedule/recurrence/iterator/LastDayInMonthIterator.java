/*
 * Gives the last day of every Nth month, where N is the event interval. For each offset it goes to
 * the first day of the month after the target month and steps back one day.
 */
package com.nhn.android.calendar.ui.schedule.recurrence.iterator;

import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.ui.schedule.recurrence.RecurrenceEvent;

public class LastDayInMonthIterator extends MonthIterator {

	private Datetime baseDate;

	public LastDayInMonthIterator(RecurrenceEvent recurrenceEvent, DatetimeRange scheduleRange, DatetimeRange matchRange) {
		super(recurrenceEvent, scheduleRange, matchRange);
		// The anchor is day 1 of the schedule's start month, so each month step starts from a day
		// that exists in every month.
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
		// Example from a January anchor with offset 1: plusMonths(2) gives March 1, and going back
		// one day gives February 28 or 29.
		current = baseDate.plusMonths(offset + 1).addDays(-1);
		currentRange.setStart(current);
		currentRange.setEnd(current.plusMillis(durationMillis));
		return addIfMatch(currentRange);
	}
}
