/*
 * onReceive ignores any intent whose action is not boot completed or this package replaced. It
 * then gets its managers from the singleton component, calls NotificationCenter.init and
 * reschedules the diary alarm. Only when a widget is placed does it register the widget
 * date-change alarm and broadcast a widget update.
 */
package com.nhn.android.calendar.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nhn.android.calendar.core.mobile.noti.local.diary.DiaryAlarmManager;
import com.nhn.android.calendar.core.mobile.widget.core.WidgetBroadcastManager;
import com.nhn.android.calendar.support.noti.NotificationCenter;
import com.nhn.android.calendar.ui.widget.WidgetDateChangeAlarmScheduler;
import com.nhn.android.calendar.ui.widget.WidgetUpdateInfiniteLoopResolver;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * After a reboot or an app update the system has dropped every alarm the app set: this re-arms
 * the event and todo reminders, the diary reminder and the widgets' midnight alarm, and redraws
 * the widgets.
 */
public class CalendarBootReceiver extends BroadcastReceiver {

    private static final List<String> BOOT_ACTIONS = Arrays.asList(Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_MY_PACKAGE_REPLACED);

    /**
     * The receiver has no injected fields, so this entry point lets onReceive pull both managers
     * from the application-wide component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface CalendarBootReceiverEntryPoint {

        WidgetBroadcastManager getWidgetBroadcastManager();

        DiaryAlarmManager getDiaryAlarmManager();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or a blank action returns before the component is touched.
        if (intent == null || StringUtils.isBlank(intent.getAction()) || !BOOT_ACTIONS.contains(intent.getAction())) {
            return;
        }

        // The application context is passed because the entry point is installed in the singleton
        // component.
        CalendarBootReceiverEntryPoint entryPoint = EntryPoints.get(context.getApplicationContext(), CalendarBootReceiverEntryPoint.class);

        NotificationCenter.init();
        entryPoint.getDiaryAlarmManager().rescheduleAlarm();

        // Without an installed widget there is nothing to redraw or to refresh on date change, so
        // both steps are skipped.
        if (WidgetUpdateInfiniteLoopResolver.isExistInstalledWidget(context)) {
            WidgetDateChangeAlarmScheduler.register(context);
            entryPoint.getWidgetBroadcastManager().sendWidgetBroadcast(context, "com.nhn.android.calendar.intent.action.UPDATE_WIDGET");
        }
    }
}
