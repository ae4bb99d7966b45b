/*
 * Names two sides, LEFT and RIGHT. getEntries returns an EnumEntries list that is built once from
 * values().
 */
package com.navercorp.android.pep.ui.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SymbolDirection {
    LEFT,
    RIGHT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SymbolDirection> getEntries() {
        return $ENTRIES;
    }
}
