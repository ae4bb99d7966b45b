/*
 * Contract for a recurrence rule. The two forms of getMatchList return occurrence ranges either
 * inside a window or from a start time up to a count. Accessors expose the rule's range, its
 * event, the schedule range and the excluded times. withRecurrenceExceptions returns a Recurrence,
 * so exclusions can be added while chaining.
 */
package com.nhn.android.calendar.ui.schedule.recurrence;

import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;

import java.util.List;
import java.util.Set;

public interface Recurrence {
    List<DatetimeRange> getMatchList(DatetimeRange from);

    List<DatetimeRange> getMatchList(Datetime from, int limit);

    RecurrenceRange getRange();

    RecurrenceEvent getRecurrenceEvent();

    Set<Datetime> getRecurrenceExceptions();

    DatetimeRange getScheduleRange();

    Recurrence withRecurrenceExceptions(List<Datetime> exceptions);

}
