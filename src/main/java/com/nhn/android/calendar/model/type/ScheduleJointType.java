/*
 * Head, body and tail positions numbered 0 to 2, kept in a package-visible value field.
 */
package com.nhn.android.calendar.model.type;

public enum ScheduleJointType {
    HEAD(0),
    BODY(1),
    TAIL(2),
    ;

    int value = 0;

    ScheduleJointType(final int position) {
        this.value = position;
    }
}
