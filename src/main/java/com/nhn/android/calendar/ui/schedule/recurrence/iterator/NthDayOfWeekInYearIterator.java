/*
 * Gives, every Nth year, the nth occurrence of a weekday within the schedule's start month. The
 * weekday comes from the event's range start and the ordinal from its nth value. The anchor moves
 * by whole years, and a year whose nth weekday falls outside that month is skipped by recursing.
 */
package com.nhn.android.calendar.ui.schedule.recurrence.iterator;

import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.util.StringUtils;
import com.nhn.android.calendar.ui.schedule.recurrence.RecurrenceEvent;

public class NthDayOfWeekInYearIterator extends YearIterator {

	private int dayOfWeek;
	private Datetime baseDate;
	private int weekOrdinal;

	public NthDayOfWeekInYearIterator(RecurrenceEvent recurrenceEvent, DatetimeRange scheduleRange, DatetimeRange matchRange) {
		super(recurrenceEvent, scheduleRange, matchRange);

		// The weekday is read from recurrenceEvent.getRange(), not from scheduleRange.
		dayOfWeek = recurrenceEvent.getRange().getStart().getDayOfWeek();
		// The anchor is day 9 of the start month, set to the weekday. Only years are added to it,
		// so the month check below compares against the start month.
		baseDate = scheduleRange.getStart().clone().setDayOfMonth(9).setDayOfWeek(dayOfWeek);
		weekOrdinal = StringUtils.parseIntOrDefault(recurrenceEvent.getNthValue(), 1);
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
		current = baseDate.plusYears(offset);
		final Datetime targetWeek = current.clone()
			.setDayOfWeek(dayOfWeek)
			.setDayOfWeekInMonth(weekOrdinal);

		// A year where the ordinal runs past the month gives a different month, and that year is
		// skipped.
		if (current.getMonth() == targetWeek.getMonth()) {
			current = targetWeek;
			currentRange.setStart(current);
			currentRange.setEnd(current.plusMillis(durationMillis));
			return addIfMatch(currentRange);
		} else {
			return hasNext();
		}
	}
}
