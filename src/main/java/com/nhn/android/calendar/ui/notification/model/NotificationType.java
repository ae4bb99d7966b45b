/*
 * Numbers each kind of notification source from 1 to 9, converts codes back to kinds, and marks
 * which kinds count as NPush-only.
 */
package com.nhn.android.calendar.ui.notification.model;

public enum NotificationType {
    SCHEDULE(1),
    TODO(2),
    APPOINTMENT(3),
    TODO_WORKS_DONE(4),
    TODO_WORKS_MODIFY(5),
    TIMETABLE(6),
    GOAL(7),
    FCM_PUSH(8),
    SYNC(9);

    private int value;

    NotificationType(int value) {
        this.value = value;
    }

    public static boolean isUseOnlyNPush(NotificationType notificationType) {
        return notificationType == TODO ||
                notificationType == TODO_WORKS_DONE ||
                notificationType == TODO_WORKS_MODIFY ||
                notificationType == GOAL ||
                notificationType == FCM_PUSH;
    }

    public int getValue() {
        return value;
    }

    /**
     * Linear search over the nine constants; a code outside 1 to 9 throws
     * IllegalArgumentException.
     */
    public static NotificationType valueOf(int value) {
        for (NotificationType type : NotificationType.values()) {
            if (type.value == value) {
                return type;
            }
        }
        throw new IllegalArgumentException("not defined value");
    }
}
