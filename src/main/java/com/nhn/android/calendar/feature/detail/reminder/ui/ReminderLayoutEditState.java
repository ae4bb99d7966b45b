/*
 * Progress of an edit on the reminder layout, in three states: INIT, EDITED and SAVED.
 */
package com.nhn.android.calendar.feature.detail.reminder.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ReminderLayoutEditState {
    INIT,
    EDITED,
    SAVED;

    /**
     * Built once from values(), so getEntries hands back the same list instance on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ReminderLayoutEditState> getEntries() {
        return $ENTRIES;
    }
}
