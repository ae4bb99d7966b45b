/*
 * Three selection markers, START, END and NONE, with getEntries returning a cached Kotlin
 * EnumEntries list of all values.
 */
package com.nhn.android.calendar.legacy.ui.picker.picker2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SelectionState {
    START, END, NONE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SelectionState> getEntries() {
        return $ENTRIES;
    }
}
