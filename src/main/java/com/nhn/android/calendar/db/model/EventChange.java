/*
 * Records one pending change to a locally stored event. The record holds the local calendar and
 * schedule ids, the server-side calendar id, the calendar id the event had before the change, an
 * optional exception datetime string for a single day, a change status, and register and modify
 * times kept as longs. toContentValues writes all eight fields into one row, and clone gives an
 * independent copy for later edits.
 */
package com.nhn.android.calendar.db.model;

import android.content.ContentValues;

import com.nhn.android.calendar.model.type.ChangeStatus;

import static com.nhn.android.calendar.db.schema.EventChangeSchema.Column.BEFORE_CALENDAR_ID;
import static com.nhn.android.calendar.db.schema.EventChangeSchema.Column.CHANGE_STATUS;
import static com.nhn.android.calendar.db.schema.EventChangeSchema.Column.EXCEPTION_DATETIME;
import static com.nhn.android.calendar.db.schema.EventChangeSchema.Column.LOCAL_CALENDAR_ID;
import static com.nhn.android.calendar.db.schema.EventChangeSchema.Column.LOCAL_SCHEDULE_ID;
import static com.nhn.android.calendar.db.schema.EventChangeSchema.Column.MODIFY_DATETIME;
import static com.nhn.android.calendar.db.schema.EventChangeSchema.Column.REGISTER_DATETIME;
import static com.nhn.android.calendar.db.schema.EventChangeSchema.Column.SERVER_CALENDAR_ID;

/**
 * 변경된 일정에 대한 정보 (오프라인 변경된 일정/...)
 */
public class EventChange implements DataModel, Cloneable {

    public long beforeCalendarId;                                           // 변경 전 Calendar ID

    public long localCalendarId;                                            // 로컬에 저장되어있는 CalendarID

    public long localScheduleId;                                            // 로컬에 저장되어있는 ScheduleID

    public String serverCalendarId;                                         // 서버를 기준으로 등록되어 있는 CalendarID

    /**
     * String value needed when an exception applies to a single day; it is written unchanged and
     * can be null.
     */
    public String exceptionDatetime;                                        // 그 날에 Exception을 걸었을 때 필요한 Datetime String 값

    public ChangeStatus changeStatus;                                       // 변경 상태

    public long registerDatetime;                                           // 등록 날짜

    public long modifyDatetime;                                             // 수정 날짜

    /**
     * Object.clone copies the field values: the primitives and immutable Strings are independent
     * in the copy, and changeStatus refers to the same object.
     */
    @Override
    public EventChange clone() {
        try {
            return (EventChange) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(BEFORE_CALENDAR_ID.getColumnName(), this.beforeCalendarId);
        values.put(LOCAL_CALENDAR_ID.getColumnName(), this.localCalendarId);
        values.put(LOCAL_SCHEDULE_ID.getColumnName(), this.localScheduleId);
        values.put(SERVER_CALENDAR_ID.getColumnName(), this.serverCalendarId);
        values.put(EXCEPTION_DATETIME.getColumnName(), this.exceptionDatetime);
        // Stores the status through getValue rather than its name, so reading the row back depends
        // on the same mapping.
        values.put(CHANGE_STATUS.getColumnName(), this.changeStatus.getValue());
        values.put(REGISTER_DATETIME.getColumnName(), this.registerDatetime);
        values.put(MODIFY_DATETIME.getColumnName(), this.modifyDatetime);

        return values;
    }
}
