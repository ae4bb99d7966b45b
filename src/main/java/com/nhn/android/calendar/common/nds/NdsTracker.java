/*
 * Entry point for tracking. It gives each new event or screen builder the connector it holds and
 * forwards last-event-time saves to that connector.
 */
package com.nhn.android.calendar.common.nds;

import androidx.annotation.NonNull;

public class NdsTracker {
    @NonNull
    private final NdsConnector connector;

    public NdsTracker(@NonNull NdsConnector connector) {
        this.connector = connector;
    }

    @NonNull
    EventActionCreator createEventActionCreator() {
        return new EventActionCreator(connector);
    }

    void saveLastEventTime() {
        connector.saveLastEventTime2();
    }

    @NonNull
    ScreenActionCreator createScreenActionCreator() {
        return new ScreenActionCreator(connector);
    }
}
