/*
 * A DatetimeRange for the span in which a rule recurs, where an end of MAX_DATETIME stands for no
 * end date.
 */
package com.nhn.android.calendar.legacy.recurrence;

import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;

public class RecurrenceRange extends DatetimeRange {
    public static final Datetime MAX_DATETIME = new Datetime("9999-12-31 23:59:59");

    public RecurrenceRange() {
        super();
    }

    public RecurrenceRange(Datetime start) {
        super(start, MAX_DATETIME);
    }

    public RecurrenceRange(Datetime start, Datetime end) {
        super(start, end);
    }

    public boolean isOpenEnded() {
        // A null end counts as bounded and gives false.
        return end != null && end.isNotBefore(MAX_DATETIME, true);
    }
}
