/*
 * Gives monthly occurrences on the schedule start's day of month, every interval months. A month
 * where adding months changes that day, such as a 31st landing in a 30-day month, is skipped.
 */
package com.nhn.android.calendar.ui.schedule.recurrence.iterator;

import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.ui.schedule.recurrence.RecurrenceEvent;

public class TheDayInMonthIterator extends MonthIterator {

	private int dayOfMonth;

	public TheDayInMonthIterator(RecurrenceEvent recurrenceEvent, DatetimeRange scheduleRange, DatetimeRange matchRange) {
		super(recurrenceEvent, scheduleRange, matchRange);
		// Integer.valueOf throws NumberFormatException when the day value is null or not a number.
		dayOfMonth = Integer.valueOf(recurrenceEvent.getDayValue());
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
		// Example with a start on January 31: if plusMonths cannot keep day 31 in February, the
		// days differ, and the recursion moves on to the next step.
		if (scheduleRange.getStart().getDayOfMonth() != (current = scheduleRange.getStart().plusMonths(offset))
			.getDayOfMonth()) {
			return hasNext();
		}
		currentRange.setStart(current);
		currentRange.setEnd(current.plusMillis(durationMillis));
		return addIfMatch(currentRange);
	}
}
