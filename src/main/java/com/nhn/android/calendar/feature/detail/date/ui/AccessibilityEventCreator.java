package com.nhn.android.calendar.feature.detail.date.ui;

import android.view.accessibility.AccessibilityEvent;

/**
 * Creates AccessibilityEvent instances.
 */
public final class AccessibilityEventCreator {

    /**
     * Create an AccessibilityEvent of the given type.
     */
    public static AccessibilityEvent createEvent(int eventType) {
        // Returns a new event on each call; the caller owns and fills it.
        return new AccessibilityEvent(eventType);
    }

}
