/*
 * Gives the last occurrence of the schedule start's weekday in every Nth month. For each target
 * month it finds the fourth such weekday and checks whether the date one week later is still in
 * that month. If it is, the fifth one is the last; if not, the fourth is.
 */
package com.nhn.android.calendar.ui.schedule.recurrence.iterator;

import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.ui.schedule.recurrence.RecurrenceEvent;

public class LastDayOfWeekInMonthIterator extends MonthIterator {

	private Datetime baseDate;
	private int dayOfWeek;

	public LastDayOfWeekInMonthIterator(RecurrenceEvent recurrenceEvent, DatetimeRange scheduleRange, DatetimeRange matchRange) {
		super(recurrenceEvent, scheduleRange, matchRange);
		// The weekday comes from the schedule start, not from the event's own range.
		dayOfWeek = scheduleRange.getStart().getDayOfWeek();
		// The anchor is the 8th, a day that exists in every month.
		baseDate = scheduleRange.getStart().clone().setDayOfMonth(8);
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
		Datetime theFourthWeekInTargetMonth = baseDate.plusMonths(offset);
		theFourthWeekInTargetMonth.setDayOfWeek(dayOfWeek).setDayOfWeekInMonth(4);
		// Fridays in March 2024: the fourth is the 22nd and the 29th is still in March, so the
		// 29th is used. In February 2024 the fourth is the 23rd and one week later is March 1, so
		// the 23rd is used.
		Datetime theFifthWeekInTargetMonth = theFourthWeekInTargetMonth.plusWeeks(1);
		// the fifth week is the last one only if it is still in the same month
		if (theFourthWeekInTargetMonth.getMonth() == theFifthWeekInTargetMonth.getMonth()) {
			current = theFifthWeekInTargetMonth;
		} else {
			current = theFourthWeekInTargetMonth;
		}
		currentRange.setStart(current);
		currentRange.setEnd(current.plusMillis(durationMillis));
		return addIfMatch(currentRange);
	}
}
