/*
 * Contract for expanding one recurring event into occurrence ranges, with excluded dates skipped
 * and the overall span given by getRecurrenceRange.
 */
package com.nhn.android.calendar.legacy.recurrence;

import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;

import java.util.List;
import java.util.Set;

public interface Recurrence {

    RecurrenceRange getRecurrenceRange();


    /**
     * 이미 존재하는 exclude에, 새로운 exclude 리스트를 추가한다.
     */
    Recurrence addExcludedDates(List<Datetime> excludes);

    Set<Datetime> getExcludedDates();

    DatetimeRange getRange();

    RecurrenceEvent getEvent();

    /**
     * In AbstractRecurrence's subclasses, a limitRanges of 0 or less keeps every occurrence found.
     */
    List<DatetimeRange> getRangesAt(Datetime aDatetime, int limitRanges);

    List<DatetimeRange> getRanges(DatetimeRange aRange);


}
