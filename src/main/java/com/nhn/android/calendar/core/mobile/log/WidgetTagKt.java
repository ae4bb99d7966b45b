/*
 * Holds three compile-time string constants, one per widget kind, so callers share a single
 * spelling of each widget's tag.
 */
package com.nhn.android.calendar.core.mobile.log;

import org.jetbrains.annotations.NotNull;

public final class WidgetTagKt {
    @NotNull
    public static final String monthWidgetTag = "MonthWidget";
    @NotNull
    public static final String timetableWidgetTag = "TimetableWidget";
    @NotNull
    public static final String miniMonthWidgetTag = "MiniMonthWidget";
}
