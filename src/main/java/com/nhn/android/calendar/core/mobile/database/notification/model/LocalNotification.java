/*
 * A mutable record of a local notification: its key, status, type and modification time string.
 * toContentValues turns it into a ContentValues row for database writes, with the schema's column
 * names as keys.
 */
package com.nhn.android.calendar.core.mobile.database.notification.model;

import android.content.ContentValues;

import com.nhn.android.calendar.core.mobile.database.notification.schema.LocalNotificationSchema;
import com.nhn.android.calendar.legacy.model.db.DataModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LocalNotification implements DataModel {
    /**
     * The key defaults to 0 until setKey is called, and toContentValues writes whatever value is
     * held.
     */
    private long key;

    @Nullable
    private String modifyDatetime;

    private int status;

    private int type;

    /**
     * All four fields are written on every call. A null modifyDatetime is put as null, which a
     * database write stores as SQL NULL rather than leaving the column out.
     */
    @Override
    @NotNull
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(LocalNotificationSchema.Column.KEY.getColumnName(), Long.valueOf(this.key));
        contentValues.put(LocalNotificationSchema.Column.STATUS.getColumnName(), Integer.valueOf(this.status));
        contentValues.put(LocalNotificationSchema.Column.TYPE.getColumnName(), Integer.valueOf(this.type));
        contentValues.put(LocalNotificationSchema.Column.MODIFY_DATETIME.getColumnName(), this.modifyDatetime);
        return contentValues;
    }

    public final long getKey() {
        return this.key;
    }

    @Nullable
    public final String getModifyDatetime() {
        return this.modifyDatetime;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getType() {
        return this.type;
    }

    public final void setKey(long key) {
        this.key = key;
    }

    public final void setModifyDatetime(@Nullable String modifyDatetime) {
        this.modifyDatetime = modifyDatetime;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
