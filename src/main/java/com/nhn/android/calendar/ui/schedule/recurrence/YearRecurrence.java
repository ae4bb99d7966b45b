/*
 * Builds the yearly occurrences of a schedule. It picks a date iterator that fits the recurrence
 * event and passes it, along with a match window, to collectMatches from the parent class. A
 * non-solar event always goes to the lunar iterator, before the option is looked at, and a solar
 * event is routed by its option. The two getMatchList overloads differ only in the window they
 * build: a given range narrowed by limitToRange, or a fixed span that starts at a given instant.
 */
package com.nhn.android.calendar.ui.schedule.recurrence;

import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.ui.schedule.recurrence.iterator.LastDayInYearIterator;
import com.nhn.android.calendar.ui.schedule.recurrence.iterator.LastDayOfWeekInYearIterator;
import com.nhn.android.calendar.ui.schedule.recurrence.iterator.LunarIterator;
import com.nhn.android.calendar.ui.schedule.recurrence.iterator.NthDayOfWeekInYearIterator;
import com.nhn.android.calendar.ui.schedule.recurrence.iterator.TheDayInYearIterator;

import java.util.ArrayList;
import java.util.List;

public class YearRecurrence extends AbstractRecurrence {

	public YearRecurrence(DatetimeRange scheduleRange, RecurrenceEvent recurrenceEvent) {
		super(scheduleRange, recurrenceEvent);
	}

	private List<DatetimeRange> getYearlyMatches(DatetimeRange matchRange, int count) {
		// Each iterator gets a clone of the schedule range, so stepping through dates cannot
		// change the range the parent holds.
		DatetimeRange scheduleRange = getScheduleRange().clone();
		if (recurrenceEvent.isNotSolar()) {
			return collectMatches(new LunarIterator(recurrenceEvent, scheduleRange, matchRange), count);
		}

		switch (recurrenceEvent.getOption()) {
		case THE_DAY:
			// When the day value is null there is no return here, so control falls through into
			// the LAST_DAY case.
			if (recurrenceEvent.getDayValue() != null) {
				return collectMatches(new TheDayInYearIterator(recurrenceEvent, scheduleRange, matchRange), count);
			}
		case LAST_DAY:
			return collectMatches(new LastDayInYearIterator(recurrenceEvent, scheduleRange, matchRange), count);
		case NTH_DAY_OF_WEEK:
			return collectMatches(new NthDayOfWeekInYearIterator(recurrenceEvent, scheduleRange, matchRange), count);
		case LAST_DAY_OF_WEEK:
			return collectMatches(new LastDayOfWeekInYearIterator(recurrenceEvent, scheduleRange, matchRange), count);
		default:
			// Any option not listed above gives an empty list.
			return new ArrayList<DatetimeRange>();
		}
	}

	@Override
	public List<DatetimeRange> getMatchList(DatetimeRange range) {
		DatetimeRange limitRange = limitToRange(range);
		return getYearlyMatches(limitRange, 0);
	}

	@Override
	public List<DatetimeRange> getMatchList(Datetime after, int count) {
		// A fixed 400-year span gives the search a finite end; an instant in 2020 searches up to
		// 2420.
		DatetimeRange rangeAfter = new DatetimeRange(after, after.plusYears(400));
		return getYearlyMatches(rangeAfter, count);
	}
}
