/*
 * Describes which ways a sheet may be dragged and turns each constant into boolean flags. Both
 * allows up and down, UpwardOnly and DownwardOnly each allow one way, and None turns swiping off.
 * Every flag getter compares this against named constants, so a new constant needs each getter
 * checked.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TopBarIntegrationBottomSheetSwipeDirection {
    Both,
    UpwardOnly,
    DownwardOnly,
    None;

    @NotNull
    private static final EnumEntries<TopBarIntegrationBottomSheetSwipeDirection> $ENTRIES;

    static {
        TopBarIntegrationBottomSheetSwipeDirection[] entries = values();
        $ENTRIES = EnumEntriesKt.enumEntries(entries);
    }

    @NotNull
    public static EnumEntries<TopBarIntegrationBottomSheetSwipeDirection> getEntries() {
        return $ENTRIES;
    }

    /**
     * True for every constant except None, so a one-way direction still counts as enabled.
     */
    public final boolean getSheetSwipeEnabled() {
        return this != None;
    }

    /**
     * Both appears in this check and in getCanSwipeDownward, so Both is the only value for which
     * both return true.
     */
    public final boolean getCanSwipeUpward() {
        return this == Both || this == UpwardOnly;
    }

    public final boolean getCanSwipeDownward() {
        return this == Both || this == DownwardOnly;
    }

    public final boolean getBoth() {
        return this == Both;
    }

    public final boolean getUpwardOnly() {
        return this == UpwardOnly;
    }

    public final boolean getDownwardOnly() {
        return this == DownwardOnly;
    }

}
