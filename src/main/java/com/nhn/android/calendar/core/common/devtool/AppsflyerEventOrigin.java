/*
 * Enumerates two event origins, APP and NTS, each carrying a label equal to its name. getEntries
 * returns the entries list built once from values() when the enum loads.
 */
package com.nhn.android.calendar.core.common.devtool;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AppsflyerEventOrigin {
    APP("APP"),
    NTS("NTS");

    private static final EnumEntries<AppsflyerEventOrigin> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String label;

    AppsflyerEventOrigin(String label) {
        this.label = label;
    }

    @NotNull
    public static EnumEntries<AppsflyerEventOrigin> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getLabel() {
        return label;
    }
}
