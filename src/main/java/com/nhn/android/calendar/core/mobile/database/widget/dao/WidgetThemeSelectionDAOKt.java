/*
 * Holds one private selection clause that matches rows by a single bound widgetId parameter.
 */
package com.nhn.android.calendar.core.mobile.database.widget.dao;

import org.jetbrains.annotations.NotNull;

public final class WidgetThemeSelectionDAOKt {

    @NotNull
    private static final String WHERE_WIDGET_ID = "widgetId = ?";

}
