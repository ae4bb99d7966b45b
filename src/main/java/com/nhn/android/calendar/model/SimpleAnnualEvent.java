/*
 * Holds an annual event's name and holiday flag; toString joins both into one line of text.
 */
package com.nhn.android.calendar.model;

public class SimpleAnnualEvent {

    public String annualEventName;

    public boolean holiday;

    @Override
    public String toString() {
        return "isHoliday=" + holiday + "/annualEvent=" + annualEventName;
    }
}
