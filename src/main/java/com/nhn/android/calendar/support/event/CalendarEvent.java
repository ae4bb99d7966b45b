package com.nhn.android.calendar.support.event;

/**
 * Holds EnableLocationWeather, an empty class whose instances carry nothing but their type.
 */
public interface CalendarEvent {
	class EnableLocationWeather {}
}
