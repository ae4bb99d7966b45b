/*
 * Declares the storage contract for widget settings: saving a text label against an integer widget
 * id, and returning a non-null WidgetResource for a given widget id and WidgetType.
 */
package com.nhn.android.calendar.core.mobile.domain.widget;

import com.nhn.android.calendar.core.mobile.model.widget.WidgetResource;
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType;

import org.jetbrains.annotations.NotNull;

public interface WidgetConfigurationRepository {
    void saveWidgetLabel(int widgetId, @NotNull String label);
    @NotNull
    WidgetResource getWidgetResource(int widgetId, @NotNull WidgetType widgetType);
}
