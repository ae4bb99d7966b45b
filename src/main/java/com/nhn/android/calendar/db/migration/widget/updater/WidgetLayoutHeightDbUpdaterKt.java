/*
 * Holds one private constant string, and only code within this class can refer to it.
 */
package com.nhn.android.calendar.db.migration.widget.updater;

import org.jetbrains.annotations.NotNull;

public final class WidgetLayoutHeightDbUpdaterKt {
    @NotNull
    private static final String layoutHeightPrefix = "widget_layout_height_widgetId_";
}
