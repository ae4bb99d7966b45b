package com.nhn.android.calendar.ui.widget;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.model.widget.WidgetType;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class CalendarTodoListWidgetProvider extends BaseListWidgetProvider {

    public static final int $stable = 0;

    @NotNull
    @Override
    protected WidgetType getWidgetType() {
        return WidgetType.TODO;
    }

    @NotNull
    @Override
    protected Class<?> getProviderClass() {
        return CalendarTodoListWidgetProvider.class;
    }

}
