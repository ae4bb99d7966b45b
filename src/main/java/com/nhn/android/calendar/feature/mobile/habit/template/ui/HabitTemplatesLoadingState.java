/*
 * Lists the three loading states of the habit template list, and getEntries returns one list of
 * these constants, built once from values() when the enum loads.
 */
package com.nhn.android.calendar.feature.mobile.habit.template.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HabitTemplatesLoadingState {
    LOADING, LOADED, LOAD_FAILED;

    private static final EnumEntries<HabitTemplatesLoadingState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<HabitTemplatesLoadingState> getEntries() {
        return $ENTRIES;
    }
}
