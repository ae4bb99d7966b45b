/*
 * Repeats an event on the same lunar date every year. adjustToRangeStart turns the schedule start
 * and end into lunar dates and keeps two fields of each. hasNext then tries one lunar year at a
 * time, starting with the year before the match window's start year, and turns the kept values
 * back into a solar date. A year that has no such lunar date is skipped, with a fallback from the
 * 30th to the 29th. A year past the supported solar maximum ends the iteration. The offset moves
 * one year per step, whatever the event interval is.
 */
package com.nhn.android.calendar.ui.schedule.recurrence.iterator;

import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.date.LunarDatetime;
import com.nhn.android.calendar.support.date.LunarDatetimeFactory;
import com.nhn.android.calendar.support.date.SupportDateTime;
import com.nhn.android.calendar.ui.schedule.recurrence.RecurrenceEvent;

public class LunarIterator extends RecurrenceIterator {

	private int startLunarYear;
	private int startLunarMonth;
	private int endLunarYear;
	private int endLunarMonth;
	private LunarDatetime startLunarDate;
	private LunarDatetime endLunarDate;
	private boolean leapMonthAllowed;

	public LunarIterator(RecurrenceEvent recurrenceEvent, DatetimeRange scheduleRange, DatetimeRange matchRange) {
		super(recurrenceEvent, scheduleRange, matchRange);
	}

	@Override
	void adjustToRangeStart() {
		startLunarDate = scheduleRange.getStart().toLunar();
		// startLunarYear gets the lunar month and startLunarMonth gets the lunar day; hasNext
		// passes them on in the month and day positions.
		startLunarYear = startLunarDate.getMonth();
		startLunarMonth = startLunarDate.getDay();
		endLunarDate = scheduleRange.getEnd().toLunar();
		endLunarYear = endLunarDate.getMonth();
		endLunarMonth = endLunarDate.getDay();
		// event.isLunar() decides whether a leap lunar month may be used.
		leapMonthAllowed = event.isLunar();
	}

	@Override
	public boolean hasNext() {
		if (isLimitExceeded()) {
			return false;
		}

		// Offset 0 targets the year before the window's start year, because a lunar date late in
		// one lunar year can fall in January or February of the next solar year.
		int targetYear = matchRange.getStart().getYear() - 1 + offset;

		// Years past the solar maximum end the search, and this check also ends the recursion
		// below.
		if (targetYear > SupportDateTime.getSolarMaximum().getYear()) {
			return false;
		}
		if (LunarDatetimeFactory.isValidDate(targetYear, startLunarYear, startLunarMonth, leapMonthAllowed)) {
			final LunarDatetime lunarDate = new LunarDatetime(targetYear, startLunarYear, startLunarMonth, leapMonthAllowed);
			current = lunarDate.toDatetime();
			currentRange.setStart(current);
			currentRange.setEnd(current.plusMillis(durationMillis));
			// The offset moves forward before addIfMatch, because addIfMatch may call hasNext
			// again to try the next year.
			offset++;
			return addIfMatch(currentRange);
		} else if(startLunarMonth == 30) {
			// fall back to the 29th when that lunar month has no 30th
			if(LunarDatetimeFactory.isValidDate(targetYear, startLunarYear, 29, leapMonthAllowed)) {
				final LunarDatetime lunarDate = new LunarDatetime(targetYear, startLunarYear, 29, leapMonthAllowed);
				current = lunarDate.toDatetime();
				currentRange.setStart(current);
				currentRange.setEnd(current.plusMillis(durationMillis));
				offset++;
				return addIfMatch(currentRange);
			} else {
				// When neither the 30th nor the 29th exists, the year is skipped by recursing;
				// callCount still limits the total number of calls to 100.
				++offset;
				return hasNext();
			}

		} else {
			++offset;
			return hasNext();
		}
	}
}
