/*
 * Single-constant enum whose APPSFLYER entry carries the label "AF". getLabel and name() therefore
 * return different strings.
 */
package com.nhn.android.calendar.core.common.devtool;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AppsflyerEventSource {
    APPSFLYER("AF");

    /**
     * Built once at class load from values().
     */
    private static final EnumEntries<AppsflyerEventSource> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String label;

    AppsflyerEventSource(String label) {
        this.label = label;
    }

    @NotNull
    public static EnumEntries<AppsflyerEventSource> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getLabel() {
        return label;
    }
}
