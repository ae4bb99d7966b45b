/*
 * Lists the four sync states in declared order, READY, SYNCING, SUCCEEDED, FAILED, and exposes
 * them as a Kotlin entries list.
 */
package com.nhn.android.calendar.work.common.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SyncStatus {
    READY,
    SYNCING,
    SUCCEEDED,
    FAILED;

    /**
     * Built once from values() when the class loads, so getEntries returns the same list each
     * call, in declared order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SyncStatus> getEntries() {
        return $ENTRIES;
    }
}
