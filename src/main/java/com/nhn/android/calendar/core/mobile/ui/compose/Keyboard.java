/*
 * Two-state enum for whether the keyboard is shown. getEntries returns a list of both values,
 * built once when the class loads.
 */
package com.nhn.android.calendar.core.mobile.ui.compose;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Keyboard {
    Opened,
    Closed;

    private static final EnumEntries<Keyboard> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<Keyboard> getEntries() {
        return $ENTRIES;
    }
}
