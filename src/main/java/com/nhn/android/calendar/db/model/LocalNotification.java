/*
 * Holds one local notification record (key, status, type and modification time) in public fields
 * and copies each one into ContentValues under its schema column name, ready for writing that
 * table's row.
 */
package com.nhn.android.calendar.db.model;

import android.content.ContentValues;

import com.nhn.android.calendar.db.schema.LocalNotificationSchema;

public class LocalNotification implements DataModel {
    public long key;
    public int status;
    public int type;
    public String modifyDatetime;

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(LocalNotificationSchema.Column.KEY.getColumnName(), key);
        values.put(LocalNotificationSchema.Column.STATUS.getColumnName(), status);
        values.put(LocalNotificationSchema.Column.TYPE.getColumnName(), type);
        values.put(LocalNotificationSchema.Column.MODIFY_DATETIME.getColumnName(), modifyDatetime);
        return values;
    }
}
