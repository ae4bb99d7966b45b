/*
 * Turns an alarm broadcast into a status-bar notification and, optionally, a toast or a dialog
 * activity. onReceive reads the alarm fields from the intent extras; if KEY_ALARM_ENABLED is off
 * it only stores the alarm, and it goes further only for the ADD method. It then builds the body
 * with a running count and posts the notification under a tag and id derived from the alarm type.
 * When KEY_ALARM_SOUND is on, it shows a toast if the screen is on or starts
 * NotificationDialogActivity if the screen is off. It ends with a local ALARM_RECEIVED broadcast.
 */
package com.nhn.android.calendar.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.broadcast.BroadcastActions;
import com.nhn.android.calendar.dao.NotificationStore;
import com.nhn.android.calendar.dao.LocalStore;
import com.nhn.android.calendar.dao.CalendarDataManager;
import com.nhn.android.calendar.dao.SettingPrefs;
import com.nhn.android.calendar.date.DateUtil;
import com.nhn.android.calendar.util.TextUtil;
import com.nhn.android.calendar.model.event.EventSaveRequest;
import com.nhn.android.calendar.notification.model.NotificationMethod;
import com.nhn.android.calendar.notification.model.NotificationType;
import com.nhn.android.calendar.ui.notification.NotificationDialogActivity;

/**
 * Notification을 표시하는 receiver
 */
public class NotificationReceiver extends BroadcastReceiver {

    private CalendarDataManager scheduleStore = new CalendarDataManager();
    private LocalStore alarmStore = new LocalStore();

    private NotificationStore notificationStore = new NotificationStore();
    private SettingPrefs settings = new SettingPrefs();
    /**
     * Created for the first toast and reused by later toasts of this instance.
     */
    private LayoutInflater inflater;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        boolean isEnabledVibrator = settings.getBoolean(SettingPrefs.KEY_ALARM_ENABLED);
        // The intent must carry extras; missing keys read as 0 or null.
        Bundle bundle = intent.getExtras();

        long alarmKey = bundle.getLong("alarmKey");
        int alarmType = bundle.getInt("alarmType");
        String alarmData = bundle.getString("alarmData");

        // This flag holds KEY_ALARM_ENABLED; when it is off, the alarm is handed to storeAlarm and
        // nothing is shown or broadcast.
        if (!isEnabledVibrator) {
            // check enabled alarm
            alarmStore.storeAlarm(alarmKey, alarmType, alarmData);
            return;
        }

        String alarmMethod = bundle.getString("alarmMethod");
        // A null method, or any method other than ADD, returns here without a notification.
        if (!NotificationMethod.ADD.toString().equals(alarmMethod)) {
            return;
        }

        String alarmTicker = bundle.getString("alarmTicker");
        String alarmTitle = bundle.getString("alarmTitle");
        String alarmMessage = bundle.getString("alarmBody");

        // This flag only decides whether the toast or dialog appears; the ringtone and vibrate
        // settings below are what go to applyAlerts.
        boolean isEnabledSound = settings.getBoolean(SettingPrefs.KEY_ALARM_SOUND);

        NotificationType type = NotificationType.SCHEDULE;
        int nextNotiCount = 0;
        if (alarmType == NotificationType.APPOINTMENT.getId()) { // 약속일 경우
            type = NotificationType.APPOINTMENT;
            nextNotiCount = NotificationHelper.getNotificationCount();
        } else {
            nextNotiCount = alarmStore.getNextNotificationId();
            alarmStore.removeAlarm(alarmKey, alarmType);
        }

        // The rebuilt body replaces the message and is what the toast or dialog receives later.
        alarmMessage = NotificationHelper.createBody(context, alarmType, alarmMessage, nextNotiCount);
        Notification notification = NotificationHelper.createNotification(context, type, alarmTicker, // ticker
                alarmTitle, // title
                alarmMessage, // message
                DateUtil.now().getTimeText()); // time
        notification.contentIntent = NotificationHelper.createContentIntent(context, alarmType, alarmKey);

        if (!TextUtils.isEmpty(alarmMessage)) {
            notification.deleteIntent = NotificationHelper.createDeleteIntent(context, 1000);
        }

        String sound = settings.getString(SettingPrefs.KEY_ALARM_RINGTONE);
        String vibrate = settings.getString(SettingPrefs.KEY_ALARM_VIBRATE);

        NotificationHelper.applyAlerts(context, notification, sound, vibrate);

        // FLAG_AUTO_CANCEL removes the notification when the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        postNotification(notificationManager, alarmType, notification);

        if (isEnabledSound) {
            showAlarm(context, alarmType, alarmKey, alarmMessage, nextNotiCount, alarmTicker, alarmData);
        }

        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(BroadcastActions.ALARM_RECEIVED));
    }

    @SuppressWarnings("deprecation")
    private void postNotification(NotificationManager nm, int typeId, Notification notification) {
        // Cancelling first drops any earlier notification of the same type, so the new one is
        // posted in its place; this tag and id pair is the one NotificationClearReceiver cancels.
        nm.cancel(NotificationHelper.getId(typeId), typeId);
        nm.notify(NotificationHelper.getId(typeId), typeId, notification);
    }

    // 화면이 켜져 있으면 toast로, 꺼져 있으면 dialog로 알림을 띄운다.
    private void showAlarm(Context context, int type, long alarmKey, String message, int countToDelete, String ticker,
                           String date) {
        // place is computed before the branch because both the toast and the dialog show it.
        String place = getAlarmText(type, alarmKey);
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // isScreenOn reports whether the screen is on, not whether the device is unlocked.
        @SuppressWarnings("deprecation")
        boolean isWakeUp = pm.isScreenOn();

        if (isWakeUp) {
            // Through showAlarmToast and createAlarmToast, the ticker ends up in R.id.content,
            // place in R.id.place and the message in R.id.time.
            showAlarmToast(context, type, message, ticker, place);

        } else {
            // Here date is the raw alarmData extra, not a formatted date.
            startAlarmDialog(context, type, alarmKey, message, countToDelete, ticker, date, place);
        }
    }

    private String getAlarmText(int alarmType, long alarmKey) {
        String place = "";

        if (isTodoType(alarmType)) {
            if (alarmType == NotificationType.TODO_WORKS_DONE.getId()) {
                place = TextUtil.getString(R.string.works_todo_done);
            } else if (alarmType == NotificationType.TODO_WORKS_MODIFY.getId()) {
                place = TextUtil.getString(R.string.works_todo_modify_assinee);
            } else {
                EventSaveRequest oldEvent = scheduleStore.getSchedule(alarmKey);
                // A missing schedule or event leaves place empty.
                if (oldEvent != null && oldEvent.getEvent() != null) {
                    place = oldEvent.getEvent().title;
                }
            }
        }

        return place;

    }

    // 할 일 관련 알림 타입인지 확인한다.
    private boolean isTodoType(int alarmType) {
        return alarmType == NotificationType.TODO.getId()
                || alarmType == NotificationType.TODO_WORKS_DONE.getId()
                || alarmType == NotificationType.TODO_WORKS_MODIFY.getId();

    }

    private void showAlarmToast(Context context, int type, String content, String description, String date) {
        Toast toast = createAlarmToast(context, description, date, content, type);
        toast.show();
    }

    @SuppressWarnings("ResourceType")
    private Toast createAlarmToast(Context ctx, String content, String description, String date, int type) {
        if (inflater == null) {
            inflater = LayoutInflater.from(ctx);
        }
        // Inflated with a null parent because the toast view is not attached to any layout.
        View view = inflater.inflate(R.layout.notification_toast_view, null);

        TextView contentTextView = (TextView) view.findViewById(R.id.title);
        TextView descTextView = (TextView) view.findViewById(R.id.content);
        TextView placeTextView = (TextView) view.findViewById(R.id.place);
        TextView dateTextView = (TextView) view.findViewById(R.id.time);

        // The heading is a fixed label chosen by type; the passed strings only fill the other
        // three views.
        if (type == NotificationType.APPOINTMENT.getId()) {
            contentTextView.setText(R.string.noti_toast_appointment_title);
        } else {
            contentTextView.setText(R.string.noti_toast_event_title);
        }

        // Each of the three text views is hidden when its string is empty or null, so the toast
        // shows only the fields it has.
        if (TextUtils.isEmpty(content)) {
            descTextView.setVisibility(View.GONE);
        } else {
            descTextView.setText(content);
            descTextView.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(description)) {
            placeTextView.setVisibility(View.GONE);
        } else {
            placeTextView.setText(description);
            placeTextView.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(date)) {
            dateTextView.setVisibility(View.GONE);
        } else {
            dateTextView.setText(date);
            dateTextView.setVisibility(View.VISIBLE);
        }

        @SuppressWarnings("deprecation")
        Toast toast = new Toast(ctx);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);

        return toast;
    }

    private void startAlarmDialog(Context context, int type, long alarmKey, String alarmTicker, int countToDelete,
                                  String alarmTitle, String alarmBody, String alarmPlace) {
        Intent intent = new Intent(context, NotificationDialogActivity.class);
        // NEW_TASK is required to start an activity from a receiver's non-activity context;
        // CLEAR_TOP with SINGLE_TOP reuses an existing NotificationDialogActivity, clearing any
        // activities above it, instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.putExtra("alarmPlace", alarmPlace);
        intent.putExtra("alarmKey", alarmKey);
        intent.putExtra("alarmType", type);
        // As called from showAlarm, alarmTicker holds the ticker, alarmDate holds the notification
        // message, alarmData holds the raw alarmData extra, and alarmNotiCount holds the count
        // computed in onReceive.
        intent.putExtra("alarmTicker", alarmTitle);
        intent.putExtra("alarmDate", alarmTicker);
        intent.putExtra("alarmData", alarmBody);
        intent.putExtra("alarmNotiCount", countToDelete);

        context.startActivity(intent);
    }

}
