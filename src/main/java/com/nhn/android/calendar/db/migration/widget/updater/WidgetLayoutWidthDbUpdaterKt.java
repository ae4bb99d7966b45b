/*
 * Defines a private string constant whose scope ends at the closing brace of this class.
 */
package com.nhn.android.calendar.db.migration.widget.updater;

import org.jetbrains.annotations.NotNull;

public final class WidgetLayoutWidthDbUpdaterKt {
    @NotNull
    private static final String layoutWidthPrefix = "widget_layout_width_widgetId_";
}
