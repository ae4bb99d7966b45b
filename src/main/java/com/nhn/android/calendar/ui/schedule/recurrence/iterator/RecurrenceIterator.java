/*
 * Shared base for the recurrence iterators. It holds the event, the schedule range (the first
 * occurrence), the match window and the occurrence length, plus the changing step state: offset,
 * current and currentRange. The constructor marks the iterator finished when the window starts
 * after the event end or ends before the schedule start. Otherwise it computes distance and calls
 * initialize and then adjustToRangeStart. Subclasses write hasNext to move the offset, build
 * currentRange and return addIfMatch, which recurses through hasNext until an overlapping
 * occurrence turns up or a bound is passed. next then builds a range from current.
 */
package com.nhn.android.calendar.ui.schedule.recurrence.iterator;

import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.ui.schedule.recurrence.RecurrenceEvent;

import java.util.Iterator;

public abstract class RecurrenceIterator implements Iterator<DatetimeRange> {

	protected final RecurrenceEvent event;
	protected final Datetime eventEnd;
	protected final DatetimeRange scheduleRange;
	protected final DatetimeRange matchRange;
	protected final long durationMillis;
	protected Datetime current;
	protected DatetimeRange currentRange;
	/**
	 * Counts every hasNext call, recursive ones included, and is never reset.
	 */
	protected int callCount = 0;
	protected int offset;
	/**
	 * Days from the schedule end to the window start; zero or less when the window starts first.
	 */
	protected int distance;
	protected boolean finished;

	public RecurrenceIterator(RecurrenceEvent recurrenceEvent, DatetimeRange scheduleRange, DatetimeRange matchRange) {
		this.event = recurrenceEvent;
		this.eventEnd = recurrenceEvent.getRange().getEnd();
		this.scheduleRange = scheduleRange;
		this.matchRange = matchRange;
		this.durationMillis = this.scheduleRange.durationMillis();

		this.current = scheduleRange.getStart().clone();
		// One shared range that each step changes in place.
		this.currentRange = scheduleRange.clone();

		if (matchRange.getStart().isAfterMode(eventEnd, true)
			|| matchRange.getEnd().isBeforeMode(scheduleRange.getStart(), true)) {
			finished = true;
		} else {
			distance = scheduleRange.getEnd().daysUntil(matchRange.getStart());
			// Both hooks run inside this constructor, before any field initializers or constructor
			// code in the subclass. A field a subclass assigns there is not yet set, and a field
			// with an initializer would be overwritten afterwards.
			initialize();
			adjustToRangeStart();
		}
	}

	/**
	 * Hook for a subclass's setup; it runs only when the iterator is not finished.
	 */
	void initialize() {
	}

	protected boolean isInRange(Datetime datetime) {
		return datetime.isBefore(matchRange.getEnd())
			&& datetime.isNotBefore(matchRange.getStart());
	}

	protected boolean isBeforeRangeEnd(Datetime start) {
		return start.isAfter(matchRange.getEnd());
	}

	@Override
	public DatetimeRange next() {
		// Does not advance anything; it only wraps the last current, so call hasNext first.
		return new DatetimeRange(current, current.clone().addMillis(durationMillis));
	}

	@Override
	public void remove() {
	}

	abstract void adjustToRangeStart();

	protected boolean isLimitExceeded() {
		// The increment comes before the compare, so the 101st call over the iterator's whole life
		// returns false, which also limits the recursion depth.
		return ++callCount > 100;
	}

	protected boolean isValidNext(Datetime start) {
		if (start.isAfter(matchRange.getEnd())) {
			return false;
		} else if (start.isNotBefore(matchRange.getStart())) {
			return true;
		} else {
			return hasNext();
		}
	}

	/**
	 * Returns false once the step's start is past the window end or the event end. Otherwise it
	 * returns true on an overlap, or recurses into hasNext to try the next step.
	 */
	protected boolean addIfMatch(DatetimeRange currentRange) {
		// for stop recursion
		if (currentRange.getStart().isAfter(matchRange.getEnd())
			|| currentRange.getStart().isAfterMode(eventEnd, true)) {
			return false;
		}
		return matchRange.overlapsStrict(currentRange, true) || hasNext();
	}
}
