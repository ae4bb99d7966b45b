/*
 * Defines one string constant whose private access keeps it within this class's own body.
 */
package com.nhn.android.calendar.db.migration.widget.updater;

import org.jetbrains.annotations.NotNull;

public final class WidgetDdayIdDbUpdaterKt {
    @NotNull
    private static final String ddayIdPrefix = "widget_dday_scheduleId_";
}
