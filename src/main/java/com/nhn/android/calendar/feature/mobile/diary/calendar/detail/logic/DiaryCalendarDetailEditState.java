/*
 * Four edit states, declared as INIT, EDITED, SAVING, SAVED. The save button is visible only in
 * EDITED, and saved is true only in SAVED, so SAVING reports neither.
 */
package com.nhn.android.calendar.feature.mobile.diary.calendar.detail.logic;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DiaryCalendarDetailEditState {
    INIT, EDITED, SAVING, SAVED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<DiaryCalendarDetailEditState> getEntries() {
        return $ENTRIES;
    }

    public final boolean getSaveButtonVisible() {
        return this == EDITED;
    }

    public final boolean getSaved() {
        return this == SAVED;
    }
}
