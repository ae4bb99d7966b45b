/*
 * Names three joint positions, HEAD, BODY and TAIL, each carrying a fixed integer code (0, 1 and
 * 2) returned by getValue.
 */
package com.nhn.android.calendar.core.model.schedule;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ScheduleJointType {
    HEAD(0), BODY(1), TAIL(2);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Set per constant and not read from ordinal(), though the two match here.
     */
    private final int value;

    ScheduleJointType(int value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<ScheduleJointType> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
