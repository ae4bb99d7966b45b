/*
 * Fieldless class whose instances carry no data beyond their type.
 */
package com.nhn.android.calendar.support.weather;

public class WeatherLoadCompletedEvent {
}
