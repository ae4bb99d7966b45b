/*
 * Two reminder channels, and getEntries returns POPUP then MAIL in a list built once when the
 * class initializes.
 */
package com.nhn.android.calendar.core.mobile.model.reminder;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ReminderType {
    /**
     * Local popup alarm.
     */
    POPUP,

    /**
     * Mail notification.
     */
    MAIL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ReminderType> getEntries() {
        return $ENTRIES;
    }
}
