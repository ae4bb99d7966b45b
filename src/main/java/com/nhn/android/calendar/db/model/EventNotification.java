/*
 * Describes one alarm setting for an event: when it fires, its action type, whether it is direct,
 * and an alarm type. toContentValues writes eventId, scheduleTime, the action type's DB code and
 * the direct flag, and leaves alarmType out.
 */
package com.nhn.android.calendar.db.model;

import android.content.ContentValues;

import com.nhn.android.calendar.db.schema.EventNotificationSchema.Column;
import com.nhn.android.calendar.model.type.AlarmActionType;
import com.nhn.android.calendar.model.type.AlarmType;

/**
 * EventNotification<br>
 * <p>
 * event 의 알람 설정 정보
 */
public class EventNotification implements DataModel {

    public long eventId; // 일정 아이디
    public String scheduleTime; // 알림 시간
    public AlarmActionType actionType = AlarmActionType.POPUP; // 알람 action type
    public AlarmType alarmType; // 알람 유형
    public boolean direct = false;

    /**
     * Leaves eventId at 0 until the caller sets it before the row is written.
     */
    public EventNotification(String scheduleTime, AlarmActionType actionType) {
        this.scheduleTime = scheduleTime;
        this.actionType = actionType;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(Column.EVENT_ID.getColumnName(), this.eventId);
        values.put(Column.SCHEDULE_TIME.getColumnName(), this.scheduleTime);
        values.put(Column.ACTION_TYPE.getColumnName(), this.actionType.getDbCode());
        values.put(Column.DIRECT_YN.getColumnName(), this.direct);
        return values;
    }

    /**
     * Keeps the POPUP action default with a null scheduleTime.
     */
    public EventNotification() {
    }
}
