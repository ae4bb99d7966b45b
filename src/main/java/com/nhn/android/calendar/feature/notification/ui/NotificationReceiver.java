package com.nhn.android.calendar.feature.notification.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nhn.android.calendar.db.bo.CalendarBo;
import com.nhn.android.calendar.db.bo.NotificationBo;
import com.nhn.android.calendar.db.model.ScheduleEntity;
import com.nhn.android.calendar.fcm.NotificationBuilder;
import com.nhn.android.calendar.fcm.NotificationSender;
import com.nhn.android.calendar.support.util.NotificationUtils;

import alarm.CalendarMethod;
import notification.NotificationType;

/**
 * 알림 생성하는 브로드캐스트 리시버
 */
public class NotificationReceiver extends BroadcastReceiver {

    private boolean isTodoNotification(int type) {
        return type == NotificationType.TODO.getValue() || type == NotificationType.TODO_WORKS_DONE.getValue()
                || type == NotificationType.TODO_WORKS_MODIFY.getValue();
    }

    /**
     * 알림 생성
     *
     * @param context context
     * @param dataId  dataId
     * @param title   title
     * @param body    body
     * @param extras  ticker
     * @param memo    memo
     * @param type    type
     * @return NotificationBuilder
     */
    public NotificationBuilder createNotification(Context context, Long dataId, String title, String body, String extras,
                                                  String memo, NotificationType type) {
        return NotificationBuilder.build(context, dataId, title, body, extras, memo, type);
    }

    @NonNull
    public String getEventMemo(long dataId, int type) {
        // TO-DO 알림은 db를 조회하지 않고 빈 문자열을 돌려준다.
        if (isTodoNotification(type)) {
            return "";
        }
        CalendarBo calendarBo = new CalendarBo();
        ScheduleEntity scheduleEntity = calendarBo.getSchedule(dataId);

        // A null schedule, detail or memo all yield "".
        return scheduleEntity != null
                && scheduleEntity.getDetail() != null
                && scheduleEntity.getDetail().memo != null ?
                scheduleEntity.getDetail().memo :
                "";
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationBo notificationBo = new NotificationBo();

        boolean isNotification = NotificationUtils.isEnabled();

        BaseBundle inExtras = intent.getExtras();
        // Without extras, nothing is saved or shown.
        if (inExtras == null) {
            return;
        }

        // 0. 변수들 받아옴.
        long dataId = inExtras.getLong("alarmKey");
        int dataType = inExtras.getInt("alarmType");
        String originData = inExtras.getString("alarmData");
        String body = inExtras.getString("alarmBody");

        // 1. Notification 설정이 off 인 경우
        if (!isNotification) {
            // With notifications disabled, the alarm is only stored, whatever its method, and
            // nothing is posted.
            notificationBo.saveNotification(dataId, dataType, originData);
            return;
        }

        // 2. Notification 설정 on 인 경우
        String methodBroadcast  = inExtras.getString("alarmMethod");
        // Only ADD alarms are posted. Any other method, or none, ends here.
        if (!CalendarMethod.ADD.toString().equals(methodBroadcast)) {
            return;
        }

        String ticker = inExtras.getString("alarmTicker", "");
        String title = inExtras.getString("alarmTitle", "");
        NotificationType realType = NotificationType.SCHEDULE;
        // Every type other than appointment is posted as SCHEDULE, and its stored row of the
        // original type is removed first. Appointments keep their stored row.
        if (dataType != NotificationType.APPOINTMENT.getValue()) { // 약속이 아닌 경우
            notificationBo.removeNotificationType(dataId, dataType);
        } else { // 약속인 경우
            realType = NotificationType.APPOINTMENT;
        }

        // The original dataType decides the memo lookup, so to-do alarms get an empty memo
        // instead of a schedule's.
        String memo = getEventMemo(dataId, dataType);

        NotificationBuilder builder = createNotification(context, dataId, title, body, ticker, memo, realType);

        NotificationSender sender = new NotificationSender(context);
        sender.send(builder);

        // 알림 추가를 로컬 브로드캐스트로 알림
        LocalBroadcastManager.getInstance(context).sendBroadcast(
                new Intent("com.nhn.android.calendar.intent.action.NOTI_ADD"));
    }
}
