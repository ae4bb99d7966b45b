/*
 * Five constants, EDITING, DONE, NEED_TO_NAVIGATE, ERROR and CANCELED, in that ordinal order;
 * getEntries returns one list built from values() at class load.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.input.logic;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AIDataEditState {
    EDITING,
    DONE,
    NEED_TO_NAVIGATE,
    ERROR,
    CANCELED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AIDataEditState> getEntries() {
        return $ENTRIES;
    }
}
