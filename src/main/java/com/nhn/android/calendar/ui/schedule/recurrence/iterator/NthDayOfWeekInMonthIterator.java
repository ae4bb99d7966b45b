/*
 * Gives the nth occurrence of a weekday in each month reached by stepping the event interval. The
 * weekday is taken from the start of the event's range, and the ordinal is parsed from the event's
 * nth value. A month where that ordinal lands outside the month is skipped by recursing to the
 * next step.
 */
package com.nhn.android.calendar.ui.schedule.recurrence.iterator;

import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.util.StringUtils;
import com.nhn.android.calendar.ui.schedule.recurrence.RecurrenceEvent;

public class NthDayOfWeekInMonthIterator extends MonthIterator {

	private int dayOfWeek;
	private Datetime baseDate;
	private int weekOrdinal;

	public NthDayOfWeekInMonthIterator(RecurrenceEvent recurrenceEvent, DatetimeRange scheduleRange, DatetimeRange matchRange) {
		super(recurrenceEvent, scheduleRange, matchRange);

		// The weekday is read from recurrenceEvent.getRange(), not from scheduleRange.
		dayOfWeek = recurrenceEvent.getRange().getStart().getDayOfWeek();
		// The anchor is the 8th, a day that exists in every month, and its month is the one the
		// check below compares against.
		baseDate = scheduleRange.getStart().clone().setDayOfMonth(8);
		// The default passed to parseIntOrDefault is 1, meaning the first such weekday.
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
		current = baseDate.plusMonths(offset);
		final Datetime targetWeek = current.clone()
			.setDayOfWeek(dayOfWeek)
			.setDayOfWeekInMonth(weekOrdinal);

		// If the ordinal runs past the month, as a fifth Friday would in a month that has only
		// four, targetWeek is in a different month and this month is skipped.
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
