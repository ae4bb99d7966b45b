/*
 * Whether a simulated failure applies to everything (ALL) or only a part (PARTIAL); getEntries
 * returns the cached list of both constants in declaration order.
 */
package com.nhn.android.calendar.feature.mobile.file.upload.logic;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FileUploadFailSimulationScope {
    ALL,
    PARTIAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<FileUploadFailSimulationScope> getEntries() {
        return $ENTRIES;
    }
}
