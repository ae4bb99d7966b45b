/*
 * Stores one alarm-manager entry as a key, a type, a method and a modify time string. The
 * three-argument constructor stamps the modify time from a new Datetime, and toContentValues
 * writes all four fields.
 */
package com.nhn.android.calendar.db.model;

import android.content.ContentValues;

import com.nhn.android.calendar.db.schema.LocalAlarmSchema.Column;
import com.nhn.android.calendar.support.date.Datetime;

/**
 * LocalAlarm vo
 * <p>
 * alarm manager 용.
 */
public class LocalAlarm implements DataModel {

    public long key;
    public int type;
    public int method;
    public String modifyDatetime;

    /**
     * Leaves modifyDatetime null until the caller sets it.
     */
    public LocalAlarm() {

    }

    public LocalAlarm(long key, int type, int method) {
        this.key = key;
        this.type = type;
        this.method = method;
        // Takes the time string from a freshly constructed Datetime at the moment the object is
        // created.
        this.modifyDatetime = new Datetime().toString();
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(Column.KEY.getColumnName(), this.key);
        values.put(Column.TYPE.getColumnName(), this.type);
        values.put(Column.METHOD.getColumnName(), this.method);
        values.put(Column.MODIFY_DATETIME.getColumnName(), this.modifyDatetime);

        return values;
    }
}
