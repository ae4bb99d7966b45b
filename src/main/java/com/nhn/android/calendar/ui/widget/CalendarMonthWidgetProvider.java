/*
 * Drives the MINI_MONTH widget the same way as the day widget. Platform updates, option changes
 * and the app broadcasts in refreshActions each schedule one WidgetUpdateWorker job per widget id,
 * and removal schedules one WidgetDeleteWorker job. Broadcast handling always continues to
 * handleIntent and the parent receiver after any refresh.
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

public class CalendarMonthWidgetProvider extends BaseAppWidgetProvider {

    /**
     * Public list of five actions; onReceive in this class matches against refreshActions instead.
     */
    public static final List<String> widgetActions = Arrays.asList(
            "com.nhn.android.calendar.intent.action.CHANGE_CONFIG",
            "com.nhn.android.calendar.intent.action.DATE_CHANGED",
            "com.nhn.android.calendar.intent.action.LOGOUT",
            "com.nhn.android.calendar.intent.action.UPDATE_WIDGET",
            "com.nhn.android.calendar.intent.action.SYNC_END"
    );

    /**
     * Lacks LOGOUT, so a logout broadcast still reaches handleIntent and the parent but schedules
     * no refresh through this check.
     */
    private static final List<String> refreshActions = Arrays.asList(
            "com.nhn.android.calendar.intent.action.SYNC_END",
            "com.nhn.android.calendar.intent.action.CHANGE_CONFIG",
            "com.nhn.android.calendar.intent.action.DATE_CHANGED",
            "com.nhn.android.calendar.intent.action.UPDATE_WIDGET"
    );

    @Override
    protected WidgetType getWidgetType() {
        return WidgetType.MINI_MONTH;
    }

    @Override
    protected Class<?> getProviderClass() {
        return CalendarMonthWidgetProvider.class;
    }

    void updateWidget(Context context, int appWidgetId) {
        // Uses getWidgetType(), so each job is scheduled with MINI_MONTH.
        WidgetUpdateWorker.schedule(context, appWidgetId, getWidgetType());
    }

    private void updateWidgets(Context context, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetId);
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context ctx, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // Refreshes only the widget whose size or options changed.
        updateWidgets(ctx, new int[]{appWidgetId});
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        updateWidgets(context, appWidgetIds);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // Skips scheduling when there are no ids to delete.
        if (appWidgetIds == null || appWidgetIds.length == 0) {
            return;
        }
        WidgetDeleteWorker.schedule(context, appWidgetIds);
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {

        if (refreshActions.contains(intent.getAction())) {
            // Covers every placed instance of the runtime class; with none placed the array is
            // empty and no jobs are scheduled.
            updateWidgets(
                    ctx,
                    AppWidgetManager.getInstance(ctx)
                            .getAppWidgetIds(new ComponentName(ctx, getClass()))
            );
        }

        handleIntent(ctx, intent);
        super.onReceive(ctx, intent);
    }
}
