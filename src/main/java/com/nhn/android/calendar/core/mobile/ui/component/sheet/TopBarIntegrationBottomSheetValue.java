/*
 * Three positions a sheet can rest in: Hidden, Expanded and Collapsed. Each has one isX check that
 * is true only for that constant. getEntries returns the list built once from values().
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TopBarIntegrationBottomSheetValue {
    Hidden,
    Expanded,
    Collapsed;

    @NotNull
    private static final EnumEntries<TopBarIntegrationBottomSheetValue> $ENTRIES;

    static {
        TopBarIntegrationBottomSheetValue[] entries = values();
        $ENTRIES = EnumEntriesKt.enumEntries(entries);
    }

    @NotNull
    public static EnumEntries<TopBarIntegrationBottomSheetValue> getEntries() {
        return $ENTRIES;
    }

    public final boolean isHidden() {
        return this == Hidden;
    }

    public final boolean isExpanded() {
        return this == Expanded;
    }

    public final boolean isCollapsed() {
        return this == Collapsed;
    }

}
