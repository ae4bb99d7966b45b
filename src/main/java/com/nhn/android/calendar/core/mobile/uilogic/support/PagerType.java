/*
 * Two pager kinds, MONTH and DAY; getEntries returns one list of both, built once when the enum
 * loads.
 */
package com.nhn.android.calendar.core.mobile.uilogic.support;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PagerType {
    MONTH,
    DAY;

    private static final EnumEntries<PagerType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PagerType> getEntries() {
        return $ENTRIES;
    }
}
