/*
 * Holds calendar event types; EnableLocationWeather carries no fields, so only its type
 * distinguishes it.
 */
package com.nhn.android.calendar.legacy.event;

public interface CalendarEvent {

    public final class EnableLocationWeather {
    }
}
