package com.nhn.android.calendar.core.mobile.appstate;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

// Enum representing the type of the selected calendar
public enum SelectedCalendarType {
    // Schedule calendar
    SCHEDULE(),
    // ToDo calendar
    TODO();

    /**
     * Built once from values(), so getEntries() avoids copying the array on each call.
     */
    @NotNull
    private static final EnumEntries<SelectedCalendarType> entries = EnumEntriesKt.enumEntries(values());

    SelectedCalendarType() {
    }

    @NotNull
    public static EnumEntries<SelectedCalendarType> getEntries() {
        return entries;
    }
}
