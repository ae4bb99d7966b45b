/*
 * Maps read and unread status to the integer codes 1 and 2, with a reverse lookup table built once
 * when the enum loads.
 */
package com.nhn.android.calendar.ui.notification.model;

import android.util.SparseArray;

public enum NotificationStatusType {
    STATSREAD(1),
    STATSNOTREAD(2);

    /**
     * Keyed by each constant's value and filled in the static block below, so valueOf needs no
     * loop.
     */
    private static SparseArray<NotificationStatusType> array = new SparseArray<NotificationStatusType>();
    static {
        for (NotificationStatusType notificationStatusType : values()) {
            array.append(notificationStatusType.getValue(), notificationStatusType);
        }
    }

    private int value;

    NotificationStatusType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * An unknown code such as 0 or 3 throws IllegalArgumentException instead of falling back to a
     * default.
     */
    public static NotificationStatusType valueOf(int value) {
        if (array.get(value) == null) {
            throw new IllegalArgumentException("not defined value");
        }

        return array.get(value);
    }
}
