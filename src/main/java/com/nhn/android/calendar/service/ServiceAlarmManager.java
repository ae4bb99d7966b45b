/*
 * Schedules the single wake-up alarm that broadcasts the sync action to ServiceReceiver.
 * scheduleSync builds the broadcast PendingIntent and returns when no user is logged in, leaving
 * any alarm already set in place. Otherwise it cancels the earlier alarm for that intent and sets
 * a new one at a time computed from the period type.
 */
package com.nhn.android.calendar.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;

import com.nhn.android.calendar.AppContext;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.sync.SyncUtils;

import java.util.Calendar;

public class ServiceAlarmManager {

    /**
     * With the same receiver, action and request code, every call yields a matching PendingIntent,
     * so cancelAlarm removes the alarm set by the previous call.
     */
    private static final int REQUEST_CODE = 100;
    public static int defaultPeriodType = 1;
    public static int remainingPeriodType = 2;
    public static int retryType = 3;

    private AlarmManager alarmManager;

    public ServiceAlarmManager(Context context) {
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    public void scheduleSync(Context context, int periodType) {
        Intent intent = new Intent(context, ServiceReceiver.class);
        intent.setAction("com.nhn.android.calendar.intent.action.DO_SYNC");

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE, intent, 0);
        if (pendingIntent == null) {
            return;
        }

        if (!AuthHelper.getInstance().isLoggedIn()) {
            return;
        }

        cancelAlarm(pendingIntent);
        setAlarm(pendingIntent, calculateTriggerTime(periodType));
    }

    private void cancelAlarm(PendingIntent pendingIntent) {
        alarmManager.cancel(pendingIntent);
    }

    /**
     * Starts from now and adds minutes by type. Default adds the app's default sync period.
     * Remaining adds that period minus the sync interval, so 60 - 45 gives 15 minutes. Retry adds
     * 10 seconds. Any other type leaves the trigger at now.
     */
    @NonNull
    private Calendar calculateTriggerTime(int periodType) {
        Calendar triggerTime = Calendar.getInstance();
        triggerTime.setTimeInMillis(System.currentTimeMillis());

        if (periodType == defaultPeriodType) {
            triggerTime.add(Calendar.MINUTE, AppContext.getInstance().getDefaultSyncPeriod());
        } else if (periodType == remainingPeriodType) {
            triggerTime.add(Calendar.MINUTE, AppContext.getInstance().getDefaultSyncPeriod() - SyncUtils.getSyncIntervalMinutes());
        } else if (periodType == retryType) {
            triggerTime.add(Calendar.SECOND, 10);
        }
        return triggerTime;
    }

    /**
     * From KitKat on, set() may be batched and delayed, so setExact keeps the computed time;
     * RTC_WAKEUP wakes the device at that wall-clock time.
     */
    private void setAlarm(PendingIntent pendingIntent, Calendar triggerTime) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTime.getTimeInMillis(), pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime.getTimeInMillis(), pendingIntent);
        }
    }
}
