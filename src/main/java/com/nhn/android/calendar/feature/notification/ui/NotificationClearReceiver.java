/*
 * Dismisses the app's notifications when this broadcast arrives, then clears the app's stored
 * notification state. onReceive cancels the posted notifications of three types with
 * NotificationManager, whether or not anyone is logged in. The database work runs only for a
 * logged-in user. clearNotifications removes every stored notification row, clears the alarm of
 * each schedule item NotificationHelper returns, and finally writes the unread count to
 * preferences as the badge count.
 */
package com.nhn.android.calendar.feature.notification.ui;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nhn.android.calendar.common.auth.AuthManager;
import com.nhn.android.calendar.core.common.support.util.ListUtils;
import com.nhn.android.calendar.db.bo.CalendarBo;
import com.nhn.android.calendar.db.bo.CalendarPreference;
import com.nhn.android.calendar.db.bo.NotificationBo;
import com.nhn.android.calendar.feature.schedule.ui.ScheduleItem;

import notification.NotificationType;
import notificationmodel.NotificationItem;

import java.util.ArrayList;

/**
 * Notification 알림 제거 수신자
 *
 * <pre>
 * 디비에 저장된 notification 전체 삭제
 * 뱃지 카운트 갱신
 * 알람 삭제
 * </pre>
 *
 */
public class NotificationClearReceiver extends BroadcastReceiver {
    /**
     * Preference store that only updateBadgeCount writes to, under the badge-count key.
     */
    private CalendarPreference settingBo = new CalendarPreference();

    /**
     * NotificationClearReceiver 의 디폴트 생성자입니다.
     */
    public NotificationClearReceiver() {
    }

    /**
     * notification 테이블 데이터, 알람 삭제 및 badge count 갱신
     */
    private void clearNotifications() {
        // The badge count is written last, after the stored rows and alarms have been cleared.
        clearStoredNotifications();
        clearScheduleAlarms();
        updateBadgeCount();
    }

    /**
     * badge count를 갱신
     */
    private void updateBadgeCount() {
        // The count is stored as a decimal string, so an unread count of 3 is saved as "3".
        settingBo.setString(CalendarPreference.KEY_BADGE_COUNT, Integer.toString(NotificationHelper.getUnreadCount()));
    }

    /**
     * 알람을 초기화
     */
    private void clearScheduleAlarms() {
        CalendarBo calendarBo = new CalendarBo();
        // Each schedule item's alarm is cleared by its eventId, one CalendarBo call per item.
        for (ScheduleItem item : NotificationHelper.getScheduleItems()) {
            calendarBo.clearAlarm(item.eventId);
        }
    }

    /**
     * notification을 초기화
     */
    public void clearStoredNotifications() {
        NotificationBo notificationBo = new NotificationBo();
        ArrayList<NotificationItem> items = notificationBo.getNotifications();
        // Returns early when there is nothing stored, so no removal calls are made.
        if (ListUtils.isEmpty(items)) {
            return;
        }

        for (NotificationItem item : items) {
            // Rows are removed one at a time, keyed by each item's dataId.
            notificationBo.removeNotification(item.dataId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        NotificationManager notifyManager =
                (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        // 타입별로 저장해 둔 notification id 로 cancel
        NotificationType thumbs = NotificationType.APPOINTMENT;
        // The first argument is the notification tag and the second is the id, so both must match
        // what was used when the notification was posted.
        notifyManager.cancel(NotificationHelper.getNotificationId(thumbs), thumbs.getValue());

        NotificationType schedule = NotificationType.SCHEDULE;
        notifyManager.cancel(NotificationHelper.getNotificationId(schedule), schedule.getValue());

        NotificationType galleryPush = NotificationType.GOAL;
        notifyManager.cancel(NotificationHelper.getNotificationId(galleryPush), galleryPush.getValue());

        // DB clear
        AuthManager.getInstance().runIfLoggedIn(context, () -> {
            // Runs only for a logged-in user, while the cancels above always run.
            clearNotifications();
        });
    }
}
