package com.nhn.android.calendar.ui.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.nhn.android.calendar.core.mobile.model.widget.WidgetType;

/**
 * Base of the home-screen widget providers: keeps the midnight date-change alarm and the widget
 * dummy worker in step with the placed widgets, and reports widget clicks that carry NDS extras.
 */
public abstract class BaseAppWidgetProvider extends AppWidgetProvider {

    protected abstract WidgetType getWidgetType();

    protected abstract Class<?> getProviderClass();

    /**
     * Sends the NDS event of a widget click; intents without ndsCategory/ndsAction send nothing.
     */
    protected void handleIntent(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        WidgetNdsSender.send(getWidgetType(), extras);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        WidgetUpdateInfiniteLoopResolver.processFirstUsageOfWidgetWorker(context);
        WidgetDateChangeAlarmScheduler.register(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        WidgetUpdateInfiniteLoopResolver.processWidgetCreation(context);
        WidgetDateChangeAlarmScheduler.register(context);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        WidgetUpdateInfiniteLoopResolver.processWidgetDestruction(context);
    }
}
