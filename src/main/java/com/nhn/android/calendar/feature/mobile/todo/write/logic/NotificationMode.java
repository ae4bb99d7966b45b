/*
 * Lists three notification modes, Normal, Repeat and Removed, and exposes them as a Kotlin
 * EnumEntries list built once from values().
 */
package com.nhn.android.calendar.feature.mobile.todo.write.logic;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum NotificationMode {
    Normal,
    Repeat,
    Removed;

    @NotNull
    public static EnumEntries<NotificationMode> getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
