/*
 * Shared base for month widgets drawn through MonthScheduleWidgetUpdateWorker: platform updates
 * and the app broadcasts in configActions schedule one worker job per widget id, and removal
 * schedules WidgetDeleteWorker. Each entry point (onReceive, onUpdate, onDeleted) first reloads
 * loggingEnabled from MobileRemoteConfig. updateAppWidget, which subclasses also call directly,
 * logs only when the flag set by the latest entry is true.
 */
package com.nhn.android.calendar.ui.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig;
import com.nhn.android.calendar.feature.widget.logic.worker.MonthScheduleWidgetUpdateWorker;
import com.nhn.android.calendar.feature.widget.logic.worker.WidgetDeleteWorker;
import com.nhn.android.calendar.legacy.datetime.Datetime;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public abstract class CalendarMonthDrawWidgetProvider extends BaseAppWidgetProvider {

    public static final List<String> refreshActions = Arrays.asList(
            "com.nhn.android.calendar.intent.action.CHANGE_CONFIG",
            "com.nhn.android.calendar.intent.action.DATE_CHANGED",
            "com.nhn.android.calendar.intent.action.SYNC_END",
            "com.nhn.android.calendar.intent.action.LOGOUT",
            "com.nhn.android.calendar.intent.action.UPDATE_WIDGET"
    );

    /**
     * Holds the same five actions as refreshActions in a different order; contains() ignores
     * order, so either list matches the same intents.
     */
    private static final List<String> configActions = Arrays.asList(
            "com.nhn.android.calendar.intent.action.SYNC_END",
            "com.nhn.android.calendar.intent.action.CHANGE_CONFIG",
            "com.nhn.android.calendar.intent.action.DATE_CHANGED",
            "com.nhn.android.calendar.intent.action.UPDATE_WIDGET",
            "com.nhn.android.calendar.intent.action.LOGOUT"
    );

    /**
     * Starts false and changes only at the start of onReceive, onUpdate and onDeleted, so an
     * updateAppWidget call before any of these does not log.
     */
    protected boolean loggingEnabled = false;

    private void updateWidgetsOnAction(Context context, Intent intent) {
        String action = intent.getAction();
        if (configActions.contains(action)) {
            updateWidgets(
                    context,
                    AppWidgetManager.getInstance(context)
                            .getAppWidgetIds(new ComponentName(context, getClass()))
            );
        }
    }

    private void updateWidgets(Context context, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            // Passes no date; only a caller holding an explicit date, such as the month change
            // handling in the schedule subclass, supplies one.
            updateAppWidget(context, appWidgetId, null);
        }
    }

    public void updateAppWidget(Context context, int appWidgetId, @Nullable Datetime date) {
        if (loggingEnabled) {
            Timber.i("CalendarMonthDrawWidgetProvider.updateAppWidget() 호출됨 - appWidgetId: %d", appWidgetId);
        }

        MonthScheduleWidgetUpdateWorker.schedule(context, appWidgetId, date);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // Reloaded here too, so deletion logging follows the current remote setting.
        loggingEnabled = MobileRemoteConfig.getAndroidWidgetLoggingEnabled();

        if (loggingEnabled) {
            Timber.i("CalendarMonthDrawWidgetProvider.onDeleted() 호출됨");
        }

        if (appWidgetIds == null || appWidgetIds.length == 0) {
            return;
        }
        WidgetDeleteWorker.schedule(context, appWidgetIds);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        loggingEnabled = MobileRemoteConfig.getAndroidWidgetLoggingEnabled();
        if (loggingEnabled) {
            Timber.i("CalendarMonthDrawWidgetProvider.onReceive() 호출됨");
        }

        // Refreshes every placed instance of the runtime class when the action is listed; the
        // intent still goes on to handleIntent and the parent.
        updateWidgetsOnAction(context, intent);

        handleIntent(context, intent);
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Read after the parent's onUpdate and before the per-id updates, so those updates log
        // under the current setting.
        loggingEnabled = MobileRemoteConfig.getAndroidWidgetLoggingEnabled();
        if (loggingEnabled) {
            Timber.i("CalendarMonthDrawWidgetProvider.onUpdate() 호출됨");
        }

        updateWidgets(context, appWidgetIds);
    }
}
