/*
 * String values for @WidgetTag parameters, such as the tag passed to WidgetProviderRegistry. Each
 * value equals its constant's name, so the values are all distinct.
 */
package com.nhn.android.calendar.core.mobile.widget.core;

import org.jetbrains.annotations.NotNull;

public final class WidgetTagKt {
    @NotNull
    public static final String TimetableWidget = "TimetableWidget";
    @NotNull
    public static final String MonthWidget = "MonthWidget";
    @NotNull
    public static final String MiniMonthWidget = "MiniMonthWidget";
    @NotNull
    public static final String ImageCalendarWidget = "ImageCalendarWidget";
    @NotNull
    public static final String WidgetTarget = "WidgetTarget";
}
