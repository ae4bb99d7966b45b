/*
 * Runs as a WorkManager worker that reads an action from its input data and keeps widget refreshes
 * going through one-shot alarms. For update-type actions it cancels any pending alarm first. When
 * no widgets exist, it resets the stored level and stops. Otherwise it schedules an RTC alarm
 * whose delay comes from a stored level that indexes the interval table. The REQUEST_WIDGET_UPDATE
 * action, which the alarm's intent carries, lowers the level by one and broadcasts a refresh
 * before rescheduling, so repeated alarms shorten the delay toward one minute.
 */
package com.nhn.android.calendar.ui.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.nhn.android.calendar.support.LoginSupport;
import com.nhn.android.calendar.support.util.PreferenceUtils;

import java.util.Arrays;
import java.util.List;

public class WidgetUpdateService extends Worker {
    private static final String ACTION_KEY = "key_action";

    public static final List<String> UPDATE_ACTIONS = Arrays.asList(
            AppWidgetManager.ACTION_APPWIDGET_UPDATE,
            AppWidgetManager.ACTION_APPWIDGET_DISABLED,
            AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED,
            "com.nhn.android.calendar.intent.action.UPDATE_WIDGET",
            "com.nhn.android.calendar.intent.action.SYNC_END");

    private static final Class[] PROVIDER_CLASSES = {
            CalendarDayWidgetProvider.class,
            CalendarMonthWidgetProvider.class,
            CalendarDayListWidgetProvider.class,
            CalendarTodoListWidgetProvider.class,
            DdayWidgetProvider.class,
            CalendarMonthScheduleWidgetProvider.class,
            TimeTableWidgetProvider.class
    };

    private Context context;

    private AlarmManager alarmManager;
    private PendingIntent alarmIntent;

    /**
     * Shared by cancelAlarm and scheduleAlarm, so both address the same PendingIntent.
     */
    private final int requestCode = 1500;

    /**
     * Indexed by the update level: level 0 gives 1 minute and level 7 gives 60 minutes.
     */
    private final int[] intervalMinutes = {1, 2, 3, 5, 10, 15, 30, 60};
    private final int maxInterval = 60;

    public static final String PREF_UPDATE_LEVEL_KEY = "pref_widget_update_level";
    private int updateLevel = 0;

    public WidgetUpdateService(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);

        this.context = context;
        this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private void cancelAlarm() {
        if (alarmManager == null) {
            return;
        }

        // When this instance has not scheduled an alarm, FLAG_NO_CREATE only looks up an existing
        // matching PendingIntent; a null result means no alarm is pending, so nothing is
        // cancelled.
        if (alarmIntent == null) {
            Intent intent = new Intent(context, WidgetBroadcastMulticaster.class);
            intent.setAction("com.nhn.android.calendar.intent.action.REQUEST_WIDGET_UPDATE");
            alarmIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_NO_CREATE);
            if (alarmIntent == null) {
                return;
            }
        }

        // Cancels both the PendingIntent itself and any alarm registered with it.
        alarmIntent.cancel();
        alarmManager.cancel(alarmIntent);
    }

    private void sendUpdateBroadcast() {
        if (isLoggedIn()) {
            WidgetBroadcastManager.sendWidgetBroadcast(getApplicationContext(), "com.nhn.android.calendar.intent.action.UPDATE_WIDGET");
        }

    }

    /**
     * Floors at zero, so level 3 becomes 2 and level 0 stays 0; the result is stored and also kept
     * in updateLevel for scheduleAlarm.
     */
    private void decreaseUpdateLevel(int level) {
        level--;

        if (level < 0) {
            level = 0;
        }

        PreferenceUtils.putInt(context, PREF_UPDATE_LEVEL_KEY, level);
        updateLevel = level;
    }

    private int countAppWidgets() {
        int countWidgets = 0;

        for (Class cls : PROVIDER_CLASSES) {
            ComponentName componentName = new ComponentName(context, cls);

            // Sums the widget ids of every provider class; one placed widget of any kind makes the
            // count nonzero.
            int[] widgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(componentName);
            if (widgetIds != null) {
                countWidgets += widgetIds.length;
            }
        }

        return countWidgets;
    }

    // Clamps the level to the interval table and converts its minutes to milliseconds
    private long getIntervalMillis(int updateLevel) {
        if (updateLevel < 0) {
            updateLevel = 0;
        } else if (updateLevel > intervalMinutes.length - 1) {
            updateLevel = intervalMinutes.length - 1;
        }

        // Level 4, for example, gives 1000 * 60 * 10 = 600000 ms, and the largest entry yields
        // 3600000, well within int range.
        return 1000 * 60 * intervalMinutes[updateLevel];
    }

    private boolean hasNoWidgets() {
        return countAppWidgets() == 0;
    }

    private boolean isLoggedIn() {
        return LoginSupport.isLoggedIn();
    }

    private void scheduleAlarm() {
        long intervalMillis = getIntervalMillis(updateLevel);

        Intent intent = new Intent(context, WidgetBroadcastMulticaster.class);
        intent.setAction("com.nhn.android.calendar.intent.action.REQUEST_WIDGET_UPDATE");
        long timeInMillis = System.currentTimeMillis() + intervalMillis;

        // The same requestCode and intent reuse one PendingIntent, and setting an alarm with it
        // replaces any earlier alarm.
        this.alarmIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC uses wall-clock time and does not wake the device, so the alarm is delivered once
        // the device is awake.
        this.alarmManager.set(AlarmManager.RTC, timeInMillis, alarmIntent);
    }

    @NonNull
    @Override
    public Result doWork() {
        String action = getInputData().getString(ACTION_KEY);
        // A missing or empty action ends the work without touching alarms or the stored level.
        if (TextUtils.isEmpty(action)) {
            return Result.d();
        }

        if (UPDATE_ACTIONS.contains(action) || TextUtils.equals(action, "com.nhn.android.calendar.intent.action.REQUEST_WIDGET_UPDATE")) {
            // Cancelling first means at most one alarm is pending after scheduleAlarm runs.
            cancelAlarm();

            if (hasNoWidgets()) {
                // With no widgets, the level resets to 0 and no alarm is rescheduled, which stops
                // the cycle.
                PreferenceUtils.putInt(context, PREF_UPDATE_LEVEL_KEY, 0);
                return Result.d();
            }

            updateLevel = PreferenceUtils.getInt(context, PREF_UPDATE_LEVEL_KEY);

            // Only the alarm-driven request lowers the level and refreshes; other actions
            // reschedule at the stored level, so level 5 gives a 15-minute delay.
            if(TextUtils.equals(action, "com.nhn.android.calendar.intent.action.REQUEST_WIDGET_UPDATE")) {
                decreaseUpdateLevel(updateLevel);

                // The refresh is skipped when the user is logged out, but the alarm is still
                // rescheduled below.
                sendUpdateBroadcast();
            }

            scheduleAlarm();
        } else if (TextUtils.equals(action, AppWidgetManager.ACTION_APPWIDGET_DISABLED) && hasNoWidgets()) {
            cancelAlarm();

            PreferenceUtils.putInt(context, PREF_UPDATE_LEVEL_KEY, 0);
        }

        return Result.d();
    }

}
