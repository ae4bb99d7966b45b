/*
 * Kinds of simulated upload failure a plan can name: NOT_FOUND, OTHER, MIXED and STORAGE_OVER;
 * getEntries returns the cached list of all four in declaration order.
 */
package com.nhn.android.calendar.feature.mobile.file.upload.logic;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FileUploadFailSimulationReason {
    NOT_FOUND,
    OTHER,
    MIXED,
    STORAGE_OVER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<FileUploadFailSimulationReason> getEntries() {
        return $ENTRIES;
    }
}
