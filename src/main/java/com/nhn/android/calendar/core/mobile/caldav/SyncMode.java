/*
 * Sync modes NORMAL and BACKGROUND, each carrying an integer code, 1 and 2. getModeString turns
 * the code into text; for example, BACKGROUND gives "2".
 */
package com.nhn.android.calendar.core.mobile.caldav;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SyncMode {
    NORMAL(1),
    BACKGROUND(2);

    /**
     * The cached constant list behind getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int mode;

    @NotNull
    public static EnumEntries<SyncMode> getEntries() {
        return $ENTRIES;
    }

    SyncMode(int mode) {
        this.mode = mode;
    }

    public final int getMode() {
        return this.mode;
    }

    @NotNull
    public final String getModeString() {
        return String.valueOf(this.mode);
    }
}
