/*
 * Shared base for recurrence rules. It holds the schedule's own range, the RecurrenceEvent that
 * describes the rule, and a sorted set of excluded start times. Subclasses build an iterator for
 * their rule and pass it to collectMatches, which drops excluded occurrences and applies a count
 * limit. limitToRange clips a requested window to the rule's end before iteration.
 */
package com.nhn.android.calendar.ui.schedule.recurrence;

import com.nhn.android.calendar.common.exception.CalendarException;
import com.nhn.android.calendar.common.exception.ErrorCode;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.ui.schedule.recurrence.iterator.RecurrenceIterator;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public abstract class AbstractRecurrence implements Recurrence {

    private final Set<Datetime> recurrenceExceptions = new TreeSet<>();

    protected DatetimeRange scheduleRange;

    protected RecurrenceEvent recurrenceEvent;

    /**
     * Both arguments are required; a null one raises CalendarException with INVALID_RECURRENCE.
     * The schedule range is stored as a clone rather than the caller's object.
     */
    public AbstractRecurrence(DatetimeRange scheduleRange, RecurrenceEvent recurrenceEvent) {
        if (scheduleRange == null || recurrenceEvent == null) {
            throw new CalendarException(ErrorCode.INVALID_RECURRENCE);
        }
        this.scheduleRange = scheduleRange.clone();
        this.recurrenceEvent = recurrenceEvent;
    }

    /**
     * Copies the target and pulls its end back to the recurrence end when the target's end is
     * later. For example, asking through the 31st for a rule ending on the 20th gives a range
     * ending on the 20th. The start is left unchanged.
     */
    protected DatetimeRange limitToRange(DatetimeRange target) {
        DatetimeRange range = new DatetimeRange(target);
        if (range.getEnd().isAfterMode(getRange().getEnd(), true)) {
            range.getEnd().setFromDatetime(getRange().getEnd());
        }
        return range;
    }

    /**
     * A limit of zero or less means no cap. Excluded occurrences are skipped before counting: with
     * limit 3 and the second occurrence excluded, the result holds the first, third and fourth.
     */
    protected List<DatetimeRange> collectMatches(RecurrenceIterator iterator, int limit) {
        List<DatetimeRange> result = new ArrayList<>();
        int n = 0;
        while (iterator.hasNext()) {
            DatetimeRange range = iterator.next();
            if (isException(range.getStart())) {
                continue;
            }

            result.add(range);
            if (limit > 0 && ++n >= limit) {
                break;
            }
        }
        return result;
    }

    /**
     * Compares each exception with isEqualTo and its flag set to true instead of calling the set's
     * contains, so a match follows that comparison rather than the set's ordering.
     */
    protected boolean isException(Datetime datetime) {
        for (Datetime except : this.recurrenceExceptions) {
            if (except.isEqualTo(datetime, true)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public RecurrenceRange getRange() {
        return recurrenceEvent.getRange();
    }

    @Override
    public RecurrenceEvent getRecurrenceEvent() {
        return recurrenceEvent;
    }

    @Override
    public Set<Datetime> getRecurrenceExceptions() {
        return this.recurrenceExceptions;
    }

    @Override
    public Recurrence withRecurrenceExceptions(List<Datetime> exceptions) {
        // Adds to the existing exceptions instead of replacing them, and returns this same
        // instance for chaining. An empty list leaves the set unchanged.
        if (CollectionUtils.isNotEmpty(exceptions)) {
            recurrenceExceptions.addAll(exceptions);
        }
        return this;
    }

    @Override
    public DatetimeRange getScheduleRange() {
        return this.scheduleRange;
    }
}
