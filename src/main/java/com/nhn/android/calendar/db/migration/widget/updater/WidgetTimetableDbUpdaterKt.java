/*
 * Exposes a public compile-time string constant; Java code that references it inlines the value
 * when compiled, so changing it means recompiling those callers.
 */
package com.nhn.android.calendar.db.migration.widget.updater;

import org.jetbrains.annotations.NotNull;

public final class WidgetTimetableDbUpdaterKt {
    @NotNull
    public static final String timetableCalendarPrefix = "widget_time_table_calendar_";
}
