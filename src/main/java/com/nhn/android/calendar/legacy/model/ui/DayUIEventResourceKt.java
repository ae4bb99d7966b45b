/*
 * Two private row limits, the visible one one below the event-row limit.
 */
package com.nhn.android.calendar.legacy.model.ui;

public final class DayUIEventResourceKt {
    private static final int MAX_EVENT_ROWS = 36;

    private static final int MAX_VISIBLE_ROWS = 35;
}
