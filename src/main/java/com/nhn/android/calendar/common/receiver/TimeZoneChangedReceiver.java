/*
 * Handles system time-zone and clock-set broadcasts and ignores every other action. For a zone
 * change, unless the user fixed a time zone in settings, it moves the app clock to the device
 * default zone, resets the time-zone event state and reschedules the diary alarm. For either
 * action, when a widget is installed, it registers the widget date-change alarm again and
 * broadcasts a widget update. Its dependencies come from a Hilt entry point looked up on the
 * application context.
 */
package com.nhn.android.calendar.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.core.mobile.initialize.CalendarTime;
import com.nhn.android.calendar.core.mobile.initialize.TimeZoneEvent;
import com.nhn.android.calendar.core.mobile.noti.local.diary.DiaryAlarmManager;
import com.nhn.android.calendar.core.mobile.widget.core.WidgetBroadcastManager;
import com.nhn.android.calendar.ui.widget.WidgetDateChangeAlarmScheduler;
import com.nhn.android.calendar.ui.widget.WidgetUpdateInfiniteLoopResolver;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

public class TimeZoneChangedReceiver extends BroadcastReceiver {

    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface TimeZoneChangedReceiverEntryPoint {

        WidgetBroadcastManager getWidgetBroadcastManager();

        DiaryAlarmManager getDiaryAlarmManager();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent, or a null, empty or whitespace-only action, returns before any work.
        if (intent == null || StringUtils.isBlank(intent.getAction())) {
            return;
        }

        String action = intent.getAction();
        boolean isTimeZoneAction = Intent.ACTION_TIMEZONE_CHANGED.equals(action);
        boolean isTimeSetAction = Intent.ACTION_TIME_CHANGED.equals(action);

        if (!isTimeZoneAction && !isTimeSetAction) {
            return;
        }

        TimeZoneChangedReceiverEntryPoint entryPoint = EntryPoints.get(context.getApplicationContext(), TimeZoneChangedReceiverEntryPoint.class);

        // A manual clock set (ACTION_TIME_CHANGED) skips this block, so only a zone change moves
        // the app clock and the diary alarm.
        if (isTimeZoneAction && !AppComponents.getSettings().isFixedTimezone()) {
            CalendarTime.getInstance().setTimeZone(TimeZone.getDefault());
            TimeZoneEvent.reset();
            entryPoint.getDiaryAlarmManager().rescheduleAlarm();
        }

        // Widget work runs for both actions, because a changed clock or zone can move the date the
        // widgets show.
        if (WidgetUpdateInfiniteLoopResolver.isExistInstalledWidget(context)) {
            WidgetDateChangeAlarmScheduler.register(context);
            entryPoint.getWidgetBroadcastManager().sendWidgetBroadcast(context, "com.nhn.android.calendar.intent.action.UPDATE_WIDGET");
        }
    }
}
