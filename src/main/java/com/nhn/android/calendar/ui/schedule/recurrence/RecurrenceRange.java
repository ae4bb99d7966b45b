package com.nhn.android.calendar.ui.schedule.recurrence;

import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;

/**
 * Date range for a repetition, where OPEN_END stands for a rule with no end.
 */
public class RecurrenceRange extends DatetimeRange {
    // End used for repetitions that never finish
    public static final Datetime OPEN_END = new Datetime("9999-12-31 23:59:59", false);

    public RecurrenceRange() {
    }

    /**
     * False for a null end, and true once the end is not before OPEN_END.
     */
    public boolean isOpenEnded() {
        return end != null && end.isNotBeforeMode(OPEN_END, true);
    }

    /**
     * A start-only range ends at OPEN_END.
     */
    public RecurrenceRange(Datetime start) {
        super(start, OPEN_END);
    }

    public RecurrenceRange(Datetime start, Datetime end) {
        super(start, end);
    }
}
