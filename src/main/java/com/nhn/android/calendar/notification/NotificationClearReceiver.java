/*
 * Reacts to a broadcast by cancelling the appointment, schedule and goal notifications, then hands
 * off to AuthManager.checkAuth with a ClearAuthCallback that holds this receiver and the context.
 * Each cancel uses the same tag and id pair that NotificationReceiver uses to post:
 * NotificationHelper.getId of the type id, plus the type id. The remaining methods are not called
 * from onReceive. They save the helper's notification count, delete the helper's alarms through
 * the data manager, and delete every event in the local store.
 */
package com.nhn.android.calendar.notification;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nhn.android.calendar.dao.LocalStore;
import com.nhn.android.calendar.dao.CalendarDataManager;
import com.nhn.android.calendar.dao.SettingPrefs;
import com.nhn.android.calendar.util.ListUtil;
import com.nhn.android.calendar.auth.AuthManager;
import com.nhn.android.calendar.model.event.EventData;
import com.nhn.android.calendar.notification.model.NotificationType;
import com.nhn.android.calendar.alarm.AlarmItem;

import java.util.ArrayList;

/**
 * Notification이 지워졌을 때 남은 알림을 모두 취소하는 receiver
 */

public class NotificationClearReceiver extends BroadcastReceiver {

    private LocalStore eventStore = new LocalStore();
    private CalendarDataManager alarmStore = new CalendarDataManager();
    private SettingPrefs settings = new SettingPrefs();

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.cancel(NotificationHelper.getId(NotificationType.APPOINTMENT.getId()),
                NotificationType.APPOINTMENT.getId());
        notificationManager.cancel(NotificationHelper.getId(NotificationType.SCHEDULE.getId()),
                NotificationType.SCHEDULE.getId());
        notificationManager.cancel(NotificationHelper.getId(NotificationType.GOAL.getId()),
                NotificationType.GOAL.getId());

        AuthManager.getInstance().checkAuth(context, new ClearAuthCallback(this, context));
    }

    final void saveNotificationCount() {
        // The count is persisted as a decimal string under KEY_NOTIFICATION_COUNT.
        settings.putString(SettingPrefs.KEY_NOTIFICATION_COUNT,
                Integer.toString(NotificationHelper.getNotificationCount()));
    }

    final void cancelAllAlarms() {
        for (AlarmItem alarmData : NotificationHelper.getAlarms()) {
            alarmStore.deleteAlarm(alarmData.alarmId);
        }
    }

    /**
     * 로컬 DB의 일정을 모두 제거한다.
     */
    public void deleteAllEvents() {
        ArrayList<EventData> events = eventStore.getEvents();
        // Nothing to delete when the store returns no events.
        if (ListUtil.isEmpty(events)) {
            return;
        }
        EventData eventData = null;
        // Events are removed one at a time by eventId from the list fetched above.
        for (int i = 0; i < events.size(); i++) {
            eventData = events.get(i);
            eventStore.deleteEvent(eventData.eventId);
        }
    }
}
