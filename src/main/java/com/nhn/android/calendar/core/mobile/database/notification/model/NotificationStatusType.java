/*
 * Two notification status values, read and not read, carry the fixed integer codes 1 and 2 through
 * getValue. getEntries exposes the constants as a list.
 */
package com.nhn.android.calendar.core.mobile.database.notification.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum NotificationStatusType {
    STATSREAD(1),
    STATSNOTREAD(2);

    private final int value;
    /**
     * The entry list is built once from values(), so getEntries returns the same list on every
     * call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    NotificationStatusType(int value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<NotificationStatusType> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
