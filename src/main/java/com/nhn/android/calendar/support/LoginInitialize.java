/*
 * Holds static startup and reset steps tied to the signed-in account. runStartupWork loads the
 * time zone, initializes the notification center and enqueues three background workers.
 * resetAppState clears in-memory caches, reruns that same startup work, and resets weather last.
 * resetOnLogout cancels all work, re-enqueues a dummy widget worker when a widget was installed,
 * and removes posted notifications and old alarms for the given user.
 */
package com.nhn.android.calendar.support;

import android.app.NotificationManager;
import android.content.Context;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.core.mobile.datastore.NaverCalendarInfo;
import com.nhn.android.calendar.core.mobile.initialize.CalendarTime;
import com.nhn.android.calendar.core.mobile.noti.NotificationHelper;
import com.nhn.android.calendar.core.mobile.noti.local.schedule.NotificationWorker;
import com.nhn.android.calendar.core.mobile.widget.core.WidgetDummyWorker;
import com.nhn.android.calendar.core.model.noti.NotificationType;
import com.nhn.android.calendar.feature.main.month.logic.MonthScheduleLoaderEngine;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.database.container.TodoCalendarContainer;
import com.nhn.android.calendar.legacy.database.support.container.CalendarUIContainer;
import com.nhn.android.calendar.legacy.location.WeatherApp;
import com.nhn.android.calendar.support.noti.NotificationCenter;
import com.nhn.android.calendar.ui.widget.WidgetUpdateInfiniteLoopResolver;
import com.nhn.android.calendar.work.common.WorkDispatcher;
import com.nhn.android.calendar.work.mobile.annualevent.AnnualEventUpdateWorker;
import com.nhn.android.calendar.work.mobile.error.logging.NumericTableCountLogWorker;
import com.nhn.android.calendar.work.mobile.error.logging.OrphanEventScanWorker;

public class LoginInitialize {

    public static void runStartupWork() {
        CalendarTime.getInstance().loadTimeZone();

        initNotificationCenter();

        AnnualEventUpdateWorker.enqueue(AppComponents.getContext());
        NumericTableCountLogWorker.enqueue(AppComponents.getContext());
        OrphanEventScanWorker.enqueue(AppComponents.getContext());
    }

    private static void initNotificationCenter() {
        NotificationCenter.init();
    }

    private static void cancelAllNotifications(String userId) {
        NotificationWorker notificationWorker = new NotificationWorker(CalendarApplication.getContext());
        notificationWorker.clearOldDatabaseAlarms(userId);

        NotificationManager notificationManager = (NotificationManager) CalendarApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationType type = NotificationType.APPOINTMENT;
        notificationManager.cancel(NotificationHelper.makeHeaderTag(type), type.getValue());

        NotificationType type2 = NotificationType.SCHEDULE;
        notificationManager.cancel(NotificationHelper.makeHeaderTag(type2), type2.getValue());

        NotificationType type3 = NotificationType.GOAL;
        notificationManager.cancel(NotificationHelper.makeHeaderTag(type3), type3.getValue());

        NotificationType type4 = NotificationType.TODO;
        notificationManager.cancel(NotificationHelper.makeHeaderTag(type4), type4.getValue());
    }

    public static void resetOnLogout(String userIdForAlarms) {
        NaverCalendarInfo.setVisibleOnlyCalendar(-1L);

        // Widget presence is read before WorkDispatcher.cancelAllWork runs. The dummy worker is
        // therefore enqueued after the cancel, so it is not itself cancelled, and only when a
        // widget was installed.
        boolean isWidgetInstalledBeforeReset = WidgetUpdateInfiniteLoopResolver.isExistInstalledWidget(AppComponents.getContext());

        WorkDispatcher.cancelAllWork(AppComponents.getContext());

        if (isWidgetInstalledBeforeReset) {
            WidgetDummyWorker.enqueueDummyWorker(AppComponents.getContext());
        }

        cancelAllNotifications(userIdForAlarms);
    }

    public static void resetAppState() {
        Settings.clearCache();

        CalendarUIContainer.getInstance().clear();
        TodoCalendarContainer.INSTANCE.clear();
        MonthScheduleLoaderEngine.clear();

        runStartupWork();

        WeatherApp.reset();
    }
}
