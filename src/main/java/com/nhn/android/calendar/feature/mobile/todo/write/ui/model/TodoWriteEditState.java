package com.nhn.android.calendar.feature.mobile.todo.write.ui.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Only two states exist. Entries list View before Edit.
 */
public enum TodoWriteEditState {
    View,
    Edit;

    private static final EnumEntries<TodoWriteEditState> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TodoWriteEditState> getEntries() {
        return entries;
    }
}
