/*
 * Drives the TODAY widget by turning platform update and option callbacks, and app broadcasts
 * listed in configActions, into one scheduled WidgetUpdateWorker job per widget id. Widget removal
 * becomes one WidgetDeleteWorker job for the removed ids. Every refresh path goes through
 * updateWidgets, which loops over the ids and calls updateWidget for each.
 */
package com.nhn.android.calendar.ui.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.nhn.android.calendar.core.mobile.model.widget.WidgetType;
import com.nhn.android.calendar.feature.widget.logic.worker.WidgetDeleteWorker;
import com.nhn.android.calendar.feature.widget.logic.worker.WidgetUpdateWorker;

import java.util.Arrays;
import java.util.List;

public class CalendarDayWidgetProvider extends BaseAppWidgetProvider {

    public static final List<String> refreshActions = Arrays.asList(
            "com.nhn.android.calendar.intent.action.DATE_CHANGED",
            "com.nhn.android.calendar.intent.action.SYNC_END",
            "com.nhn.android.calendar.intent.action.LOGOUT",
            "com.nhn.android.calendar.intent.action.UPDATE_WIDGET"
    );

    /**
     * Only these actions trigger a refresh in onReceive; contains() is an exact string match on
     * the intent action, and a null action matches none.
     */
    private static final List<String> configActions = Arrays.asList(
            "com.nhn.android.calendar.intent.action.CHANGE_CONFIG",
            "com.nhn.android.calendar.intent.action.DATE_CHANGED",
            "com.nhn.android.calendar.intent.action.UPDATE_WIDGET"
    );

    @Override
    protected WidgetType getWidgetType() {
        return WidgetType.TODAY;
    }

    @Override
    protected Class<?> getProviderClass() {
        return CalendarDayWidgetProvider.class;
    }

    void updateWidget(Context context, int appWidgetId) {
        WidgetUpdateWorker.schedule(context, appWidgetId, getWidgetType());
    }

    private void updateWidgets(Context context, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetId);
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // A resize or options change refreshes only the one widget whose options changed.
        updateWidgets(context, new int[]{appWidgetId});
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        updateWidgets(context, appWidgetIds);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // Returns early so no delete job is scheduled for a missing or empty id array.
        if (appWidgetIds == null || appWidgetIds.length == 0) {
            return;
        }
        WidgetDeleteWorker.schedule(context, appWidgetIds);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (configActions.contains(intent.getAction())) {
            // Looks up every placed instance of the runtime class, so a subclass refreshes its own
            // widgets; with none placed the array is empty and nothing is scheduled.
            updateWidgets(
                    context,
                    AppWidgetManager.getInstance(context)
                            .getAppWidgetIds(new ComponentName(context, getClass()))
            );
        }

        // Runs after any refresh, whether or not the action matched, and before the parent
        // receiver.
        handleIntent(context, intent);
        super.onReceive(context, intent);
    }

}
