/*
 * Base broadcast receiver for the to-do list widgets. Refresh and logout redraw every instance of
 * the runtime provider at index 0. Subclass-defined prev/next actions redraw only the widget id
 * carried in the intent, at the carried index, and then send a click statistic. Each draw is a
 * WidgetTodoListDrawable submitted to WidgetDrawManager with fresh RemoteViews on a layout shared
 * by all subclasses, and onUpdate draws only for logged-in users.
 */
package com.nhn.android.calendar.ui.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.pwe.android.common.stats.PWENclicksManager;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

public abstract class AbstractCalendarTodoListWidgetProvider extends BaseAppWidgetProvider {

    /**
     * Broadcasts that trigger a full redraw of every instance at index 0.
     */
    private static List<String> REFRESH_ACTIONS =
        Arrays.asList("com.nhn.android.calendar.intent.action.SYNC_END",
            "com.nhn.android.calendar.intent.action.CHANGE_CONFIG",
            "com.nhn.android.calendar.intent.action.DATE_CHANGED",
            "com.nhn.android.calendar.intent.action.UPDATE_WIDGET");
    /**
     * Static, so it is cached once per process and shared by all subclasses.
     */
    private static AppWidgetManager appWidgetManager;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (appWidgetManager == null) {
            appWidgetManager = AppWidgetManager.getInstance(context);
        }

        AuthHelper.initialize();

        // Only widgets bound to the concrete subclass are returned.
        int[] widgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, getClass()));

        // With no placed widgets nothing is drawn, but super.onReceive still runs.
        if (intent == null || widgetIds == null || widgetIds.length <= 0) {
            // do nothing;
        } else {
            // The action is read only after the intent has been checked for null.
            String action = intent.getAction();
            if (REFRESH_ACTIONS.contains(action)) {
                drawWidgets(context, widgetIds, 0, ListWidgetDrawAction.REFRESH_DRAW);
            } else if (TextUtils.equals(action, getPrevAction())) {
                // The "index" extra and the widget id each fall back to 0 when absent.
                final int index = intent.getIntExtra("index", 0);
                final int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
                drawWidgets(context, new int[] { widgetId }, index, ListWidgetDrawAction.PREV_DRAW);
                // The statistic is sent after the draw is submitted.
                PWENclicksManager.getSharedInstance().sendData(getPrevStatsCode());
            } else if (TextUtils.equals(action, getNextAction())) {
                final int index = intent.getIntExtra("index", 0);
                final int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
                drawWidgets(context, new int[] { widgetId }, index, ListWidgetDrawAction.NEXT_DRAW);
                PWENclicksManager.getSharedInstance().sendData(getNextStatsCode());
            } else if ("com.nhn.android.calendar.intent.action.LOGOUT".equals(action)) {
                drawWidgets(context, widgetIds, 0, ListWidgetDrawAction.REFRESH_DRAW);
            }
        }

        // Reached for every intent, handled or not.
        super.onReceive(context, intent);
    }

    private void drawWidgets(@NonNull final Context context, final int[] widgetIds,
                             final int index, final ListWidgetDrawAction action) {

        // ArrayUtils.isEmpty covers both a null and a zero-length array.
        if (ArrayUtils.isEmpty(widgetIds)) {
            return;
        }
        for (int widgetId : widgetIds) {
            WidgetTodoListDrawable drawable =
                createTodoListDrawable(context, widgetId, index, getWidgetType(), action);
            RemoteViews remoteViews = createRemoteViews(context);

            WidgetDrawManager.submit(widgetId, drawable, remoteViews);
        }
    }

    @NonNull
    private WidgetTodoListDrawable createTodoListDrawable(@NonNull Context context, int widgetId,
                                                          int index, WidgetType type,
                                                          ListWidgetDrawAction action) {
        // The runtime provider class is passed along with the prev/next actions and the item
        // count.
        return new WidgetTodoListDrawable(context, widgetId, index, type, action, getPrevAction(),
            getNextAction(), getItemCount(), getClass());
    }

    private RemoteViews createRemoteViews(@NonNull final Context context) {
        // Every to-do subclass uses this layout, unlike the day-list base, which asks getLayoutId.
        return new RemoteViews(context.getPackageName(), R.layout.widget4x2_todo_list);
    }

    /**
     * When logged out, this returns before super.onUpdate and draws nothing.
     */
    @Override
    public void onUpdate(final Context context, final AppWidgetManager appWidgetManager,
                         final int[] appWidgetIds) {
        // not logged in user
        if (!AuthHelper.getInstance().isLoggedIn()) {
            return;
        }

        drawWidgets(context, appWidgetIds, 0, ListWidgetDrawAction.REFRESH_DRAW);

        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    /**
     * Redraws only the widget whose options changed, at index 0, without calling super.
     */
    @Override
    public void onAppWidgetOptionsChanged(final Context context,
                                          final AppWidgetManager appWidgetManager,
                                          final int appWidgetId, final Bundle newOptions) {
        drawWidgets(context, new int[] { appWidgetId }, 0, ListWidgetDrawAction.REFRESH_DRAW);
    }

    protected abstract WidgetType getWidgetType();

    /**
     * Compared with the incoming action in onReceive and also handed to the drawable.
     */
    protected abstract String getPrevAction();

    protected abstract String getNextAction();

    protected abstract String getPrevStatsCode();

    protected abstract String getNextStatsCode();

    /**
     * Item count handed to each drawable.
     */
    protected abstract int getItemCount();
}
