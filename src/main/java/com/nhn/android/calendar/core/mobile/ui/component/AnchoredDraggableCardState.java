/*
 * Lists five card states, DEFAULT plus four named by a pair of positions. getEntries returns a
 * Kotlin EnumEntries list built once from values(), in declaration order.
 */
package com.nhn.android.calendar.core.mobile.ui.component;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AnchoredDraggableCardState {
    DEFAULT,
    END_TO_MID,
    MID_TO_START,
    START_TO_END,
    END_TO_START;

    public static @NotNull EnumEntries<AnchoredDraggableCardState> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
