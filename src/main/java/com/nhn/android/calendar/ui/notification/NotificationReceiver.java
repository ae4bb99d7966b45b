package com.nhn.android.calendar.ui.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nhn.android.calendar.db.bo.NotificationBO;
import com.nhn.android.calendar.db.bo.ScheduleBO;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.fcm.NotiData;
import com.nhn.android.calendar.fcm.NotificationController;
import com.nhn.android.calendar.support.util.NotificationUtils;
import com.nhn.android.calendar.ui.notification.model.NotificationMethod;
import com.nhn.android.calendar.ui.notification.model.NotificationType;

public class NotificationReceiver extends BroadcastReceiver {

    private boolean isTodoType(int notiType) {
        return (notiType == NotificationType.TODO.getValue()) || (notiType == NotificationType.TODO_WORKS_DONE.getValue())
                || (notiType == NotificationType.TODO_WORKS_MODIFY.getValue());
    }

    public NotiData createNotiData(Long eventId, String title, String body, String ticker, String memo, NotificationType notiType) {
        return NotiData.create(eventId, title, body, ticker, memo, notiType);
    }

    @NonNull
    public String getEventMemo(long eventId, int notiType) {
        if (isTodoType(notiType)) {
            return "";
        }

        EventData data = new ScheduleBO().getEventData(eventId);

        if (data != null && data.getEvent() != null && data.getEvent().memo != null) {
            return data.getEvent().memo;
        }

        return "";
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        NotificationBO bo = new NotificationBO();

        boolean isPushItem = NotificationUtils.isNotificationEnabled();

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }

        // Missing keys read as 0 or null.
        long localId = bundle.getLong("alarmKey");
        int notiType = bundle.getInt("alarmType");
        String data = bundle.getString("alarmData");
        String body = bundle.getString("alarmBody");

        // When notifications are disabled, the history entry is deleted before the method is even
        // read.
        if (!isPushItem) {
            bo.deleteHistoryFor(localId, notiType, data);
            return;
        }

        String method = bundle.getString("alarmMethod");

        // Only ADD broadcasts show anything.
        if (!NotificationMethod.ADD.toString().equals(method)) {
            return;
        }

        String ticker = bundle.getString("alarmTicker", "");
        String title = bundle.getString("alarmTitle", "");

        // Every type except APPOINTMENT is shown as SCHEDULE and recorded as unread under its
        // original type. Appointments are shown but not recorded.
        NotificationType newNotiType = NotificationType.SCHEDULE;
        if (notiType != NotificationType.APPOINTMENT.getValue()) {
            bo.addUnreadNotification(localId, notiType);
        } else {
            newNotiType = NotificationType.APPOINTMENT;
        }

        String msg = getEventMemo(localId, notiType);
        NotificationController notificationController = new NotificationController(context);
        notificationController.showNotification(createNotiData(localId, title, body, ticker, msg, newNotiType));

        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.nhn.android.calendar.intent.action.NOTI_ADD"));
    }

}
