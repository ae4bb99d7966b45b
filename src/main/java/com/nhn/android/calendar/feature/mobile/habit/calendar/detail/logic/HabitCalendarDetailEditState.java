/*
 * Models an edit state with the four values INIT, EDITED, SAVED and CANCELED, plus checks for
 * canceled, saved and save-button visibility.
 */
package com.nhn.android.calendar.feature.mobile.habit.calendar.detail.logic;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HabitCalendarDetailEditState {
    INIT,
    EDITED,
    SAVED,
    CANCELED;

    @NotNull
    private static final EnumEntries<HabitCalendarDetailEditState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<HabitCalendarDetailEditState> getEntries() {
        return $ENTRIES;
    }

    public final boolean isCanceled() {
        return this == CANCELED;
    }

    public final boolean isSaved() {
        return this == SAVED;
    }

    /**
     * True only for EDITED; INIT, SAVED and CANCELED all return false.
     */
    public final boolean isVisibleSaveButton() {
        return this == EDITED;
    }
}
