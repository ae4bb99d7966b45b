/*
 * Three scroll modes, NONE, SNAP and ANIMATE; getEntries returns one list of them, built from
 * values() once when the enum loads.
 */
package com.nhn.android.calendar.core.mobile.uilogic.state;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ScrollType {
    NONE,
    SNAP,
    ANIMATE;

    private static final EnumEntries<ScrollType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ScrollType> getEntries() {
        return $ENTRIES;
    }
}
