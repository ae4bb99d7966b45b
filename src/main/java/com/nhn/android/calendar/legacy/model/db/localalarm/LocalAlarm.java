/*
 * Holds one local alarm row (key, alarm type, method and modification time) and turns it into
 * ContentValues keyed by LocalAlarmSchema column names for database writes. The three-argument
 * constructor stamps the current time, while the no-argument one leaves the fields at 0 and null
 * for callers to fill.
 */
package com.nhn.android.calendar.legacy.model.db.localalarm;

import android.content.ContentValues;

import com.nhn.android.calendar.core.datetime.extension.LocalDateTimeExtKt;
import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport;
import com.nhn.android.calendar.legacy.model.db.DataModel;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LocalAlarm implements DataModel {
    @JvmField public long key;
    @JvmField public int alarmType;
    @JvmField public int method;

    @JvmField @Nullable
    public String modifyDatetime;

    public LocalAlarm() {
    }

    public LocalAlarm(long key, int alarmType, int method) {
        // The current local time is written as yyyy-MM-dd HH:mm:ss, so a freshly built alarm
        // always carries a modification time.
        this(key, alarmType, method, LocalDateTimeExtKt.formatWithPattern(LocalDateTimeSupport.now(), "yyyy-MM-dd HH:mm:ss"));
    }

    public LocalAlarm(long key, int alarmType, int method, @Nullable String modifyDatetime) {
        this.key = key;
        this.alarmType = alarmType;
        this.method = method;
        this.modifyDatetime = modifyDatetime;
    }

    @Override
    @NotNull
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(LocalAlarmSchema.Column.KEY.getColumnName(), Long.valueOf(this.key));
        contentValues.put(LocalAlarmSchema.Column.TYPE.getColumnName(), Integer.valueOf(this.alarmType));
        contentValues.put(LocalAlarmSchema.Column.METHOD.getColumnName(), Integer.valueOf(this.method));
        // A null modifyDatetime is still put, so the column is written as SQL NULL rather than
        // left out.
        contentValues.put(LocalAlarmSchema.Column.MODIFY_DATETIME.getColumnName(), this.modifyDatetime);
        return contentValues;
    }
}
