/*
 * Base broadcast receiver for the day-list home-screen widgets. onReceive turns refresh, logout
 * and subclass-defined prev/next actions into redraws: all instances of the runtime provider class
 * for refresh and logout, or the single widget named in the intent for prev/next. Each redraw
 * builds a WidgetDayListDrawable from the subclass hooks plus the calendar id and calendar type
 * stored per widget in WidgetInfo, and submits it to WidgetDrawManager with fresh RemoteViews.
 * onUpdate draws only for logged-in users, and onDeleted clears both stored WidgetInfo entries for
 * the removed ids.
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

import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.model.type.CalendarType;
import com.nhn.android.calendar.ui.widget.util.WidgetInfo;
import com.nhn.pwe.android.common.stats.PWENclicksManager;

import java.util.Arrays;
import java.util.List;

public abstract class AbstractCalendarDayListWidgetProvider extends BaseAppWidgetProvider {
    /**
     * Intent extra holding the list position for prev/next paging; its value becomes the
     * drawable's padding argument.
     */
    private static final String INDEX_EXTRA_KEY = "index";
    /**
     * Broadcasts after which every instance of this provider is redrawn from position 0 without
     * forcing.
     */
    private static List<String> REFRESH_ACTIONS = Arrays.asList("com.nhn.android.calendar.intent.action.SYNC_END",
            "com.nhn.android.calendar.intent.action.CHANGE_CONFIG",
            "com.nhn.android.calendar.intent.action.DATE_CHANGED",
            "com.nhn.android.calendar.intent.action.UPDATE_WIDGET");
    /**
     * Static, so it is fetched once per process and shared by every subclass of this provider.
     */
    private static AppWidgetManager appWidgetManager;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (appWidgetManager == null) {
            appWidgetManager = AppWidgetManager.getInstance(context);
        }

        // AuthHelper is initialized on every broadcast, before any drawing.
        AuthHelper.initialize();

        // getClass() is the concrete subclass, so only widgets bound to that provider are
        // returned.
        int[] widgetIds = appWidgetManager.getAppWidgetIds(
            new ComponentName(context, getClass()));

        String action = intent.getAction();
        // If no widgets are placed, nothing is drawn, but super.onReceive still runs below.
        if (intent == null || widgetIds == null || widgetIds.length <= 0) {
            // do nothing;
        } else if (REFRESH_ACTIONS.contains(action)) {
            drawWidgets(context, widgetIds, 0, false, ListWidgetDrawAction.REFRESH_DRAW);
        } else if (TextUtils.equals(getPrevAction(), action)) {
            // A missing index extra falls back to 0, and a missing widget id also falls back to 0.
            final int index = intent.getIntExtra(INDEX_EXTRA_KEY, 0);
            final int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
            // Navigation passes forceDraw true and redraws only the one tapped widget.
            drawWidgets(context, new int[] { widgetId }, index, true, ListWidgetDrawAction.PREV_DRAW);
            // The click statistic is sent only after the draw has been submitted.
            PWENclicksManager.getSharedInstance().sendData(getPrevStatsCode());
        } else if (TextUtils.equals(getNextAction(), action)) {
            final int index = intent.getIntExtra(INDEX_EXTRA_KEY, 0);
            final int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
            drawWidgets(context, new int[] { widgetId }, index, true, ListWidgetDrawAction.NEXT_DRAW);
            PWENclicksManager.getSharedInstance().sendData(getNextStatsCode());
        } else if ("com.nhn.android.calendar.intent.action.LOGOUT".equals(intent.getAction())) {
            // Logout redraws every instance exactly like a refresh action.
            drawWidgets(context, widgetIds, 0, false, ListWidgetDrawAction.REFRESH_DRAW);
        }

        // Reached for every intent, including the ones ignored above.
        super.onReceive(context, intent);
    }

    /**
     * Submits one drawable per id, each with its own new RemoteViews. A null or empty id array
     * returns before anything is created.
     */
    private void drawWidgets(@NonNull final Context context, final int[] widgetIds,
                             final int padding, final boolean forceDraw,
                             final ListWidgetDrawAction action) {
        if (widgetIds == null || widgetIds.length <= 0) {
            return;
        }
        for (int widgetId : widgetIds) {
            final WidgetDayListDrawable drawable = createDayListDrawable(context, padding,
                forceDraw, action, widgetId, WidgetInfo.getCalendarId(widgetId));

            final RemoteViews remoteViews = createRemoteViews(context);
            WidgetDrawManager.submit(widgetId, drawable, remoteViews);
        }
    }

    @NonNull
    private WidgetDayListDrawable createDayListDrawable(@NonNull final Context context,
                                                        final int padding, final boolean forceDraw,
                                                        final ListWidgetDrawAction action,
                                                        final int widgetId, final long calendarId) {
        // Combines the per-call arguments with every subclass hook and the runtime provider class.
        return new WidgetDayListDrawable(context, widgetId, forceDraw, padding, getWidgetType(),
            calendarId, getCalendarType(widgetId),
            getPrevAction(), getNextAction(), getItemCount(), action, getClass());
    }

    private CalendarType getCalendarType(int widgetId) {
        return WidgetInfo.getCalendarType(widgetId);
    }

    private RemoteViews createRemoteViews(@NonNull final Context context) {
        return new RemoteViews(context.getPackageName(), getLayoutId());
    }

    /**
     * super runs first, and then both the widget settings and the calendar selection are removed
     * for each deleted id.
     */
    @Override
    public void onDeleted(final Context context, final int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        if (appWidgetIds == null || appWidgetIds.length <= 0) {
            // do nothing
        } else {
            for (int widgetId : appWidgetIds) {
                WidgetInfo.deleteWidgetInfo(getClass(), widgetId);
                WidgetInfo.deleteCalendarInfo(widgetId);
            }
        }
    }

    /**
     * When the user is logged out, this returns before super.onUpdate, so neither drawing nor the
     * base update happens.
     */
    @Override
    public void onUpdate(final Context context, final AppWidgetManager appWidgetManager,
                         final int[] appWidgetIds) {
        // not logged in user
        if (!AuthHelper.getInstance().isLoggedIn()) {
            return;
        }
        drawWidgets(context, appWidgetIds, 0, false, ListWidgetDrawAction.REFRESH_DRAW);

        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    /**
     * Redraws only the widget whose options changed, at position 0, and does not call super.
     */
    @Override
    public void onAppWidgetOptionsChanged(final Context context,
                                          final AppWidgetManager appWidgetManager,
                                          final int appWidgetId,
                                          final Bundle newOptions) {
        drawWidgets(context, new int[] { appWidgetId }, 0, false, ListWidgetDrawAction.REFRESH_DRAW);
    }

    /**
     * Layout inflated into a new RemoteViews for every drawn widget.
     */
    protected abstract int getLayoutId();

    protected abstract WidgetType getWidgetType();

    /**
     * Action that pages backward. onReceive matches it against incoming intents, and it is also
     * handed to the drawable.
     */
    protected abstract String getPrevAction();

    protected abstract String getNextAction();

    /**
     * Stats code sent after a backward page draw.
     */
    protected abstract String getPrevStatsCode();

    protected abstract String getNextStatsCode();

    /**
     * Item count handed to each drawable.
     */
    protected abstract int getItemCount();
}
