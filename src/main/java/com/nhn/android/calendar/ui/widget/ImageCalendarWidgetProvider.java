/*
 * Plugs the IMAGE_CALENDAR widget type and this provider's own class into BaseListWidgetProvider,
 * which holds the shared list widget behavior; nothing else is overridden.
 */
package com.nhn.android.calendar.ui.widget;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.model.widget.WidgetType;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ImageCalendarWidgetProvider extends BaseListWidgetProvider {

    public static final int $stable = 0;

    @NotNull
    @Override
    protected WidgetType getWidgetType() {
        return WidgetType.IMAGE_CALENDAR;
    }

    @NotNull
    @Override
    protected Class<?> getProviderClass() {
        return ImageCalendarWidgetProvider.class;
    }

}
