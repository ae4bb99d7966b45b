/*
 * Weekly recurrence on a set of weekdays. The event's day value is parsed into weekday numbers. A
 * hasNext call that finds the queue empty moves the offset forward by interval weeks and queues
 * each date of that week that lies within the window, the schedule start and the event end. next
 * takes dates from the queue one at a time, and a week with no dates recurses to the next one.
 */
package com.nhn.android.calendar.ui.schedule.recurrence.iterator;

import android.text.TextUtils;

import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.ui.schedule.recurrence.RecurrenceEvent;

import java.util.LinkedList;
import java.util.TreeSet;

import timber.log.Timber;

public class WeekIterator extends RecurrenceIterator {

	private static final int DAYS_IN_WEEK = 7;

	private LinkedList<Datetime> pendingMatches = new LinkedList<Datetime>();
	private TreeSet<Integer> weekDays;

	public WeekIterator(RecurrenceEvent recurrenceEvent, DatetimeRange scheduleRange, DatetimeRange matchRange) {
		super(recurrenceEvent, scheduleRange, matchRange);
	}

	@Override
	void initialize() {
		// Runs from the base constructor before this class's field initializers; weekDays has no
		// initializer, so the set built here is kept.
		weekDays = new TreeSet<Integer>();
		String originDayValue = event.getDayValue();
		if (TextUtils.isEmpty(originDayValue)) {
			// An empty day value marks the iterator finished, so it gives no dates at all.
			Timber.d("Wrong week recurrence. Day of week pattern aren't exist. Check it out. " + event);
			finished = true;
			return;
		}
		String[] days = originDayValue.split(",");
		for (String day : days) {
			// Integer.parseInt throws NumberFormatException for an entry that is not a number,
			// including one with spaces around it; "1,3" becomes 2 and 4.
			final int value = Integer.parseInt(day);
			final int nativeDayOfWeekRepresentation = value + 1;
			// The TreeSet drops duplicates and keeps the values ascending, so the dates queued for
			// a week are in order.
			weekDays.add(nativeDayOfWeekRepresentation);
		}
	}

	@Override
	protected boolean isInRange(Datetime datetime) {
		// Besides the window, this also rejects dates before the schedule start or after the event
		// end, because a week's dates can fall on either side of them.
		return datetime.isBefore(matchRange.getEnd())
			&& datetime.isNotBefore(matchRange.getStart())
			&& datetime.isNotBefore(scheduleRange.getStart())
			&& !datetime.isAfterMode(eventEnd, true);
	}

	@Override
	void adjustToRangeStart() {
		int weekInterval = DAYS_IN_WEEK * event.getInterval();

		if (distance <= 0) {
			// Subtracting the start's day-of-week number makes later weekDays values count from a
			// fixed point in each week, not from the schedule start's own weekday.
			offset += -1 * weekInterval - current.getDayOfWeek();
		} else {
			// Example with interval 2 (14 days) and distance 30: 30/14 - 1 gives 1, so the offset
			// becomes 14 minus the day number.
			int localOffset = distance / weekInterval - 1;
			offset += localOffset * weekInterval - current.getDayOfWeek();
		}
	}

	@Override
	public DatetimeRange next() {
		final Datetime datetime = pendingMatches.poll();
		// poll returns null when the queue is empty, and clone on it then throws, so next is valid
		// only after hasNext returned true.
		return new DatetimeRange(datetime, datetime.clone().addMillis(durationMillis));
	}

	@Override
	public boolean hasNext() {
		if (isLimitExceeded()) {
			return false;
		}
		if (finished) {
			return false;
		}

		if (pendingMatches.peek() != null) {
			return true;
		}

		offset += event.getInterval() * DAYS_IN_WEEK;
		// Once the base date of the week is past the window end, no later week can match.
		if (scheduleRange.getStart().plusDays(offset).isAfter(matchRange.getEnd())) {
			return false;
		}
		for (int dayOffset : weekDays) {
			Datetime possibleDate = scheduleRange.getStart().plusDays(dayOffset + offset);
			if (isInRange(possibleDate)) {
				pendingMatches.add(possibleDate);
			}
		}

		if (pendingMatches.size() > 0) {
			return true;
		} else {
			return hasNext();
		}
	}
}
