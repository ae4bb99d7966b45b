/*
 * Two constants, Measure then Content; getEntries returns one list built from values() when the
 * enum loads, not a fresh array per call.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.component;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum TimeInfoRowSlot {

    Measure,

    Content;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TimeInfoRowSlot> getEntries() {
        return $ENTRIES;
    }
}
