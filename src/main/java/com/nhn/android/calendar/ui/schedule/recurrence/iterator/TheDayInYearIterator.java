/*
 * Gives yearly occurrences on the schedule start's month and day, every interval years. The start
 * and end are both shifted by the same number of years, and next is overridden to use that shifted
 * end instead of a fixed length in milliseconds.
 */
package com.nhn.android.calendar.ui.schedule.recurrence.iterator;

import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.ui.schedule.recurrence.RecurrenceEvent;

public class TheDayInYearIterator extends YearIterator {

	private Datetime endDatetime;

	public TheDayInYearIterator(RecurrenceEvent recurrenceEvent, DatetimeRange scheduleRange, DatetimeRange matchRange) {
		super(recurrenceEvent, scheduleRange, matchRange);
	}

	@Override
	public DatetimeRange next() {
		// endDatetime is set only by hasNext, so it is null until hasNext has run once.
		return new DatetimeRange(this.current, endDatetime);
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
		final int targetDay = scheduleRange.getStart().getDayOfMonth();
		this.current = scheduleRange.getStart().plusYears(offset);
		// The end is shifted by years rather than by adding durationMillis, so it follows the
		// calendar.
		this.endDatetime = scheduleRange.getEnd().plusYears(offset);
		// For a start on February 29, any year in which plusYears does not keep day 29 is skipped,
		// so only leap years remain.
		if (targetDay != this.current.getDayOfMonth()) {
			return hasNext();
		}
		currentRange.setStart(current);
		currentRange.setEnd(endDatetime);
		return addIfMatch(currentRange);
	}
}
