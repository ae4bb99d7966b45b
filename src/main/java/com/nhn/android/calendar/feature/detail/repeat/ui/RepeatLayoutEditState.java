/*
 * Edit stages of the repeat layout, from initial through edited to saved. getEntries returns an
 * EnumEntries list created once from values() and shared across calls.
 */
package com.nhn.android.calendar.feature.detail.repeat.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RepeatLayoutEditState {

    INIT,

    EDITED,

    SAVED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<RepeatLayoutEditState> getEntries() {
        return $ENTRIES;
    }
}
