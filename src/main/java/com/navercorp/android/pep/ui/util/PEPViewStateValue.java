/*
 * Lists five view states in declared order. getEntries exposes them as an EnumEntries list that is
 * built once.
 */
package com.navercorp.android.pep.ui.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PEPViewStateValue {
    Hidden,
    Symbol,
    Nudge,
    CanvasLoading,
    Canvas;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PEPViewStateValue> getEntries() {
        return $ENTRIES;
    }
}
