/*
 * Gives, every Nth year, the last occurrence within the schedule's start month of the weekday the
 * schedule starts on. The anchor moves by whole years only, so the month stays the same. The
 * fourth matching weekday is then moved on to the fifth when one week later is still in that
 * month.
 */
package com.nhn.android.calendar.ui.schedule.recurrence.iterator;

import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.ui.schedule.recurrence.RecurrenceEvent;

public class LastDayOfWeekInYearIterator extends YearIterator {

	private Datetime baseDate;
	private final int dayOfWeek;

	public LastDayOfWeekInYearIterator(RecurrenceEvent recurrenceEvent, DatetimeRange scheduleRange, DatetimeRange matchRange) {
		super(recurrenceEvent, scheduleRange, matchRange);
		dayOfWeek = scheduleRange.getStart().getDayOfWeek();
		// The anchor is the 8th of the start month, and only years are added to it.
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
		Datetime theFourthWeekInTargetMonth = baseDate.plusYears(offset);
		theFourthWeekInTargetMonth.setDayOfWeek(dayOfWeek).setDayOfWeekInMonth(4);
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
