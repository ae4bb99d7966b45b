/*
 * Two month-view kinds, the regular month screen and the widget month; isWidget is true only for
 * WIDGET_MONTH.
 */
package com.nhn.android.calendar.feature.main.month.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MonthViewType {
    MONTH,
    WIDGET_MONTH;

    /**
     * Built once from values() when the enum is initialized, then returned by getEntries.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MonthViewType> getEntries() {
        return ENTRIES;
    }

    public final boolean isWidget() {
        return this == WIDGET_MONTH;
    }
}
