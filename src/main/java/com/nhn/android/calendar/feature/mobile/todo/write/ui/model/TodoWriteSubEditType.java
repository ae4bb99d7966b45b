package com.nhn.android.calendar.feature.mobile.todo.write.ui.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * None is declared first, so it has ordinal 0. Entries follow declaration order.
 */
public enum TodoWriteSubEditType {
    None,
    Notification,
    Repetition,
    CategoryColor;

    private static final EnumEntries<TodoWriteSubEditType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TodoWriteSubEditType> getEntries() {
        return entries;
    }
}
