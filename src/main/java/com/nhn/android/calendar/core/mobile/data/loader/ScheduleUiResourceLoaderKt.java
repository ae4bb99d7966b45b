/*
 * Holds one private string key constant for the month widget.
 */
package com.nhn.android.calendar.core.mobile.data.loader;

import org.jetbrains.annotations.NotNull;

public final class ScheduleUiResourceLoaderKt {
    @NotNull
    private static final String MONTH_WIDGET_KEY = "MonthWidget";
}
