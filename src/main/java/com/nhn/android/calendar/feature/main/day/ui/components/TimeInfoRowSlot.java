/*
 * Two slot identifiers, Measure then Content; getEntries() returns the entries list built once
 * from values() when the enum is initialised.
 */
package com.nhn.android.calendar.feature.main.day.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum TimeInfoRowSlot {
    Measure,
    Content;

    private static final EnumEntries<TimeInfoRowSlot> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TimeInfoRowSlot> getEntries() {
        return ENTRIES;
    }
}
