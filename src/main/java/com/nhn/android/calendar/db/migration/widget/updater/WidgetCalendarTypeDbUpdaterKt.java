/*
 * Holds a single private constant string that no class other than this one can reach.
 */
package com.nhn.android.calendar.db.migration.widget.updater;

import org.jetbrains.annotations.NotNull;

public final class WidgetCalendarTypeDbUpdaterKt {
    @NotNull
    private static final String calendarTypePrefix = "widget_calendar_type_";
}
