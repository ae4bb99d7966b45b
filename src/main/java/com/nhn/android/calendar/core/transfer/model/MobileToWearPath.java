/*
 * Holds three constants, each with a fixed slash-prefixed path string exposed through the WearPath
 * contract, so callers can treat them like WearToMobilePath values. getEntries returns all three
 * from a list built once at class load.
 */
package com.nhn.android.calendar.core.transfer.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MobileToWearPath implements WearPath {

    RESPONSE("/response"),
    REFRESH_LOGIN("/refresh/login"),
    REFRESH_SYNC("/refresh/sync");

    private static final EnumEntries<MobileToWearPath> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String path;

    MobileToWearPath(String path) {
        this.path = path;
    }

    @NotNull
    public static EnumEntries<MobileToWearPath> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    @Override
    public String getPath() {
        return path;
    }
}
