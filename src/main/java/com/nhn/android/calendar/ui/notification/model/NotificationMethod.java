/*
 * Maps notification methods to the integer codes 1 to 4 and back.
 */
package com.nhn.android.calendar.ui.notification.model;

public enum NotificationMethod {
    ADD(1),
    MODIFY(2),
    REMOVE(3),
    CONTINUOUS(4);

    private int value;

    NotificationMethod(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Never fails: any value other than 1, 2 or 3, including 0 or a negative, falls through to
     * CONTINUOUS, so valueOf(9) returns CONTINUOUS.
     */
    public static NotificationMethod valueOf(int value) {
        if (value == ADD.getValue()) {
            return ADD;
        } else if (value == MODIFY.getValue()) {
            return MODIFY;
        } else if (value == REMOVE.getValue()) {
            return REMOVE;
        } else {
            return CONTINUOUS;
        }
    }
}
