/*
 * Describes one alarm for a to-do. It holds a GMT schedule string, an alarm type and an action
 * type that starts as POPUP. getScheduleDatetime converts the stored string into the calendar's
 * time zone, and setActionType maps a UI position to the action type. alarmType is copied by clone
 * but never written by toContentValues.
 */
package com.nhn.android.calendar.db.model;

import android.content.ContentValues;

import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.db.schema.TodoNotificationSchema;
import com.nhn.android.calendar.model.type.AlarmActionType;
import com.nhn.android.calendar.model.type.AlarmType;
import com.nhn.android.calendar.support.date.Datetime;

public class TodoNotification implements DataModel {
    /*
     * Todo의 ID
     */
    public long todoId;
    /*
     * 알람 발생시간 값 (UTC 형식 Datetime 문자열)
     */
    public String scheduleTime;
    /*
     * 알람 동작 구분
     */
    public AlarmType alarmType;
    /*
     * 알람 동작 종류 코드 (mail/popup) (0:popup / 1:mail)
     */
    public AlarmActionType actionType = AlarmActionType.POPUP;

    @Override
    public TodoNotification clone() {
        TodoNotification cloneValue = new TodoNotification();
        cloneValue.todoId       = todoId;
        cloneValue.scheduleTime = scheduleTime;
        cloneValue.alarmType    = alarmType;
        cloneValue.actionType   = actionType;
        return cloneValue;
    }

    public int getPosition() {
        return actionType.getPosition();
    }

    public Datetime getScheduleDatetime() {
        // Parses the string as GMT, then shifts it into the current calendar time zone, and
        // returns a new Datetime on each call.
        return new Datetime(scheduleTime, CalendarTime.GMT_TIME_ZONE).setTimeZone(CalendarTime.getInstance().getTimeZone());
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public String getNotificationText() {

        return null;
    }

    public void setActionType(int position) {
        // 0 gives POPUP, and any other value, including 1, -1 or 5, gives MAIL.
        this.actionType = position == 0 ? AlarmActionType.POPUP : AlarmActionType.MAIL;
    }

    @Override
    public ContentValues toContentValues() {

        ContentValues values = new ContentValues();

        values.put(TodoNotificationSchema.Column.TODO_ID.getColumnName(), todoId);
        values.put(TodoNotificationSchema.Column.SCHEDULE_TIME.getColumnName(), scheduleTime);
        values.put(TodoNotificationSchema.Column.ACTION_TYPE.getColumnName(), actionType.getDbCode());

        return values;
    }

}
