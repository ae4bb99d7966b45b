/*
 * Lists the two month view orientations, each paired with an integer direction, and caches the
 * constants as an entry list in declaration order.
 */
package com.nhn.android.calendar.core.mobile.model.ui.month;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MonthViewOrientationType {
    VERTICAL(0),
    HORIZONTAL(1);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * 0 for VERTICAL and 1 for HORIZONTAL, the same as each constant's ordinal.
     */
    private final int direction;

    MonthViewOrientationType(int direction) {
        this.direction = direction;
    }

    @NotNull
    public static EnumEntries<MonthViewOrientationType> getEntries() {
        return $ENTRIES;
    }

    public final int getDirection() {
        return this.direction;
    }
}
