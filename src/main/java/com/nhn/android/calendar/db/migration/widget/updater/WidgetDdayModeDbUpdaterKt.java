/*
 * A lone private constant string lives here, and nothing outside this class can see it.
 */
package com.nhn.android.calendar.db.migration.widget.updater;

import org.jetbrains.annotations.NotNull;

public final class WidgetDdayModeDbUpdaterKt {
    @NotNull
    private static final String ddayModePrefix = "widget_dday_moded_";
}
