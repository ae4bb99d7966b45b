/*
 * Names two slots, Measure then Content, in declaration order; getEntries returns one EnumEntries
 * list, built once from values() when the enum class loads.
 */
package com.nhn.android.calendar.core.mobile.ui.component.schedule;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum TimeInfoRowSlot {

    Measure,

    Content;

    @NotNull
    private static final EnumEntries<TimeInfoRowSlot> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TimeInfoRowSlot> getEntries() {
        return $ENTRIES;
    }

}
