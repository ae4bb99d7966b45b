/*
 * Holds a day's timed and all-day events in two fixed lists that the getters return directly, so
 * callers fill and clear them in place.
 */
package com.nhn.android.calendar.ui.main.day.time;

import com.nhn.android.calendar.ui.schedule.UIEventResource;

import java.util.ArrayList;

public class TimeUiModel {

    private final ArrayList<UIEventResource> timedEvents
            = new ArrayList<>();

    private final ArrayList<UIEventResource> allDayEvents
            = new ArrayList<>();

    public ArrayList<UIEventResource> getTimedEvents() {
        return timedEvents;
    }

    public ArrayList<UIEventResource> getAllDayEvents() {
        return allDayEvents;
    }

}
