/*
 * Sync range choices: ALL, then spans from two weeks up to two years in ascending order, with a
 * Kotlin entries list.
 */
package com.nhn.android.calendar.core.model.sync;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SyncDuration {
    ALL, WEEK_2, MONTH_1, MONTH_3, MONTH_6, YEAR_1, YEAR_2;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SyncDuration> getEntries() {
        return $ENTRIES;
    }
}
