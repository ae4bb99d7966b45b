/*
 * Steps through occurrences that repeat every N days, where N is the event interval, as a day
 * offset from the schedule start. adjustToRangeStart puts the offset one interval before the first
 * candidate, and each hasNext moves it one interval and tests the date it reaches.
 */
package com.nhn.android.calendar.ui.schedule.recurrence.iterator;

import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.ui.schedule.recurrence.RecurrenceEvent;

public class DayIterator extends RecurrenceIterator {
	public DayIterator(RecurrenceEvent recurrenceEvent, DatetimeRange scheduleRange, DatetimeRange matchRange) {
		super(recurrenceEvent, scheduleRange, matchRange);
	}

	@Override
	void adjustToRangeStart() {
		// When the window starts on or before the schedule end, the offset becomes minus one
		// interval, so the first hasNext lands on offset 0, which is the schedule start itself.
		if (distance <= 0) {
			offset += -1 * event.getInterval();
		} else {
			int localOffset = distance / event.getInterval();
			if (distance % event.getInterval() == 0) {
				// Example with interval 3 and distance 9: localOffset 3 drops to 2 because the
				// division is exact, the offset becomes 6, and the first hasNext lands on day 9.
				localOffset -= 1;
			}
			offset += localOffset * event.getInterval();
		}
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
		if (event.getType().isAnniversaryRangeType()) {
			// the start day counts as the first day of an anniversary
			if (offset != 0 && offset % 10 == 0) {
				// With interval 100, starting from the schedule start, offset 100 becomes 99 and
				// the next step gives 199, which needs no change.
				offset--;
			}
		}
		current = scheduleRange.getStart().plusDays(offset);
		// currentRange is one shared object that is changed in place on each step, not a new
		// range.
		currentRange.setStart(current);
		currentRange.setEnd(current.plusMillis(durationMillis));
		return addIfMatch(currentRange);
	}
}
