/*
 * Converts a legacy Datetime into a date-only DateValue from the google ical library, keeping
 * year, month and day and dropping any time of day.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.iterator;

import com.google.ical.values.DateValue;
import com.google.ical.values.DateValueImpl;
import com.nhn.android.calendar.legacy.datetime.Datetime;

public final class DateIteratorFactoryKt {

    /**
     * For example, a Datetime with month index 11 yields a DateValue with month 12.
     */
    public static final DateValue toDateValue(Datetime datetime) {
        return createDateValue(datetime);
    }

    // Datetime months are zero-based, DateValue months are one-based
    private static final DateValue createDateValue(Datetime datetime) {
        return new DateValueImpl(datetime.getYear(), datetime.getMonth() + 1, datetime.getDayOfMonth());
    }
}
