/*
 * Base for iterators that list the occurrences of a recurring event falling in a display window,
 * each as a DatetimeRange. The constructor first checks whether the window can hold any
 * occurrence. If it can, it calls prepare and then skipToWindow, so a subclass can read its rule
 * and set offset just short of the window. hasNext then advances offset, sets current and
 * candidate, and decides whether to continue, while next only reads that state. So every next must
 * follow a hasNext that returned true.
 */
package com.nhn.android.calendar.legacy.recurrence.iterator;

import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.recurrence.RecurrenceEvent;

import java.util.Iterator;

public abstract class RecurrenceIterator implements Iterator<DatetimeRange> {

    protected final RecurrenceEvent event;
    protected final Datetime recurrenceEnd;
    /**
     * Length in milliseconds of the first occurrence, reused for every range built from current.
     */
    protected final long duration;
    protected final DatetimeRange windowRange;
    protected final DatetimeRange scheduleRange;

    protected int offset;
    protected int gap;
    protected Datetime current;
    protected DatetimeRange candidate;
    protected boolean finished;
    protected int iterationCount = 0;

    public RecurrenceIterator(RecurrenceEvent event, DatetimeRange scheduleRange, DatetimeRange windowRange) {
        this.event = event;
        recurrenceEnd = event.getRange().getEnd();
        this.scheduleRange = scheduleRange;
        this.windowRange = windowRange;
        duration = scheduleRange.getMillis();

        current = scheduleRange.getStart().clone();
        candidate = scheduleRange.clone();

        // No occurrence can fall in the window when the window starts after the recurrence end or
        // ends before the first occurrence, so finished makes every hasNext return false.
        if (windowRange.getStart().isAfter(recurrenceEnd, true) ||
            windowRange.getEnd().isBefore(scheduleRange.getStart(), true)) {
            finished = true;
        } else {
            // Signed day count from the end of the first occurrence to the window start;
            // skipToWindow reads it, so it must be set before that call.
            gap = scheduleRange.getEnd().signedDaysUntil(windowRange.getStart());
            // Runs inside the super constructor, before subclass field initializers, so a subclass
            // field with an initializer would overwrite what prepare set.
            prepare();
            skipToWindow();
        }
    }

    void prepare() { }

    protected boolean isWithinWindow(Datetime start) {
        return start.isBefore(windowRange.getEnd()) &&
               start.isNotBefore(windowRange.getStart());
    }

    protected boolean isPastWindowEnd(Datetime start) {
        return start.isAfter(windowRange.getEnd());
    }

    abstract void skipToWindow();

    @Override
    public DatetimeRange next() {
        // Does not advance; it reads current as the last hasNext left it.
        return new DatetimeRange(current, current.clone().addMillis(duration));
    }

    @Override
    public void remove() {
        // No impl
    }

    /**
     * iteration limit count
     * @return true : if current index is more than 100.
     */
    protected boolean exceedsIterationLimit() {
        // Counts every call, including recursive retries and skipped occurrences, so all of them
        // draw on the same budget of 100.
        return ++iterationCount > 100;
    }

    protected boolean canContinueFrom(Datetime start) {
        if (start.isAfter(windowRange.getEnd())) {
            return false;
        }
        if (start.isNotBefore(windowRange.getStart())) {
            return true;
        }
        // The start lies before the window, so move on to the next occurrence through hasNext.
        return hasNext();
    }

    protected boolean canContinueWithRange(DatetimeRange range) {
        if (range.getStart().isAfter(windowRange.getEnd()) ||
            range.getStart().isAfter(recurrenceEnd, true)) {
            return false;
        }
        // An occurrence that starts before the window but overlaps it still counts; otherwise the
        // next one is tried.
        if (windowRange.intersectsWith(range, true)) {
            return true;
        }
        return hasNext();
    }
}
