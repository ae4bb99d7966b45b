/*
 * Holds private constants for widget row queries: an unset id of -1, a default int of zero, and a
 * clause that selects by one bound widgetId.
 */
package com.nhn.android.calendar.core.mobile.database.widget.dao;

import org.jetbrains.annotations.NotNull;

public final class WidgetDAOKt {

    private static final long UNSET_WIDGET_ID = -1L;
    private static final int DEFAULT_INT_VALUE = 0;
    @NotNull
    private static final String WHERE_WIDGET_ID = "widgetId = ?";

}
