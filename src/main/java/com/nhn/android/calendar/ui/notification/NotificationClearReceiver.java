/*
 * Broadcast receiver that clears calendar notifications. onReceive removes the appointment,
 * schedule and goal notifications from the status bar by tag and id. It then asks the account for
 * auto-login, and in that callback it deletes the stored valid notification records, walks the
 * adjustment events of writable calendars, and writes the waiting-event count into settings.
 */
package com.nhn.android.calendar.ui.notification;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.db.bo.NotificationBO;
import com.nhn.android.calendar.db.bo.ScheduleBO;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.model.LocalNotification;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.ui.notification.model.NotificationType;
import com.nhn.android.calendar.ui.schedule.AdjustmentEvent;

import java.util.ArrayList;

public class NotificationClearReceiver extends BroadcastReceiver {

    /**
     * Settings store that persists the badge count, created once per receiver instance.
     */
    private Settings settings = new Settings();

    private void clearNotifications() {
        deleteNotificationRecords();
        deleteNotifiedSchedules();
        saveBadgeCount();
    }

    private void saveBadgeCount() {
        // Stores the waiting-event count across writable calendars as a string under
        // Settings.invlCount, computed fresh at clear time.
        settings.putSetting(Settings.invlCount, Integer.toString(NotificationHelper.getScheduleCount()));
    }

    private void deleteNotifiedSchedules() {
        ScheduleBO bo = new ScheduleBO();

        for (AdjustmentEvent event : NotificationHelper.getAdjustmentEvents()) {
            bo.countEventsOf(event.scheduleKey);
        }
    }

    public void deleteNotificationRecords() {
        NotificationBO bo = new NotificationBO();

        ArrayList<LocalNotification> notifications = bo.getValidNotifications();
        // A null or empty list means there is nothing to delete.
        if (CollectionUtils.isNullOrEmpty(notifications)) {
            return;
        }

        for (LocalNotification notification : notifications) {
            bo.deleteNotification(notification.key);
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        NotificationManager notificationManager =
                (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.cancel(
                NotificationHelper.getNotificationTag(NotificationType.APPOINTMENT), NotificationType.APPOINTMENT.getValue());

        notificationManager.cancel(
                NotificationHelper.getNotificationTag(NotificationType.SCHEDULE), NotificationType.SCHEDULE.getValue());

        notificationManager.cancel(
                NotificationHelper.getNotificationTag(NotificationType.GOAL), NotificationType.GOAL.getValue());

        // Database cleanup waits for the auto-login callback, while the status-bar cancels above
        // happen immediately.
        AuthHelper.getAccount().requestAutoLogin(context, () -> clearNotifications());
    }
}
