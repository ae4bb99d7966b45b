/*
 * Helpers for app widgets. One asks AppWidgetManager whether any instance of a widget type's
 * provider is placed on the home screen. The other builds a GradientDrawable background from the
 * values in a WidgetBackgroundInfo.
 */
package com.nhn.android.calendar.ui.widget.util;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.ui.widget.WidgetBackgroundInfo;
import com.nhn.android.calendar.ui.widget.WidgetType;

public class WidgetCommonUtils {

    public static boolean hasWidget(WidgetType widgetType) {
        Context context = CalendarApplication.getInstance();

        AppWidgetManager widgetManager = AppWidgetManager.getInstance(CalendarApplication.getInstance());
        ComponentName componentName = new ComponentName(context, widgetType.getProvider());
        // True when at least one widget id is registered for the provider component; an empty
        // array means none is placed.
        return widgetManager.getAppWidgetIds(componentName).length > 0;
    }

    public static GradientDrawable createBackgroundDrawable(WidgetBackgroundInfo backgroundInfo) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(backgroundInfo.getWidth(), backgroundInfo.getLeft());
        drawable.setCornerRadius(backgroundInfo.getAlpha());
        drawable.setColor(backgroundInfo.getTop());
        return drawable;
    }
}
