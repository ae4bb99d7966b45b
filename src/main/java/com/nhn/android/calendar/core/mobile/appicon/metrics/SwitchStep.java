/*
 * Enumerates switch steps, currently a single constant, each carrying a non-null label string. The
 * entries list is built once from values() and shared through getEntries.
 */
package com.nhn.android.calendar.core.mobile.appicon.metrics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SwitchStep {
    SWITCH("교체");

    private static final EnumEntries<SwitchStep> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String label;

    SwitchStep(String label) {
        this.label = label;
    }

    @NotNull
    public static EnumEntries<SwitchStep> getEntries() {
        return entries;
    }

    @NotNull
    public final String getLabel() {
        return label;
    }
}
