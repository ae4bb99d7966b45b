/*
 * Public mutable record of a local alarm history entry that implements DataModel. Callers set its
 * fields directly and then call toContentValues to get one column-to-value map for the local alarm
 * history table. Each field maps to one column named by LocalAlarmHistorySchema.Column, so adding
 * a field means adding a matching put.
 */
package com.nhn.android.calendar.core.mobile.database.alarm.model;

import android.content.ContentValues;

import com.nhn.android.calendar.core.mobile.database.alarm.schema.LocalAlarmHistorySchema;
import com.nhn.android.calendar.legacy.model.db.DataModel;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 로컬 알람 히스토리 모델
 *
 */
public final class LocalAlarmHistory implements DataModel {

    /**
     * Starts at 0 like the other primitive fields and is always written to the KEY column, so an
     * entry saved without setting it carries id 0 rather than leaving the key out.
     */
    @JvmField
    public long id;                    // LocalAlarmHistorySchema.Column.KEY

    @JvmField
    public int type;                    // LocalAlarmHistorySchema.Column.TYPE

    @JvmField
    @Nullable
    public String data;                    // LocalAlarmHistorySchema.Column.DATA

    @JvmField
    @Nullable
    public String modifyDatetime;        // LocalAlarmHistorySchema.Column.MODIFY_DATETIME

    /**
     * Primitive, so it cannot be null and is stored as 0 when never set, unlike the nullable
     * string fields.
     */
    @JvmField
    public long time;                    // LocalAlarmHistorySchema.Column.TIME

    @JvmField
    @Nullable
    public String ticker;            // LocalAlarmHistorySchema.Column.TICKER

    @JvmField
    @Nullable
    public String title;                // LocalAlarmHistorySchema.Column.TITLE

    @JvmField
    @Nullable
    public String body;                // LocalAlarmHistorySchema.Column.BODY

    @JvmField
    @Nullable
    public String wearBody;            // LocalAlarmHistorySchema.Column.WEAR_BODY

    @JvmField
    @Nullable
    public String startDateTime;        // LocalAlarmHistorySchema.Column.START_DATE_TIME

    @Override
    public @NotNull ContentValues toContentValues() {
        ContentValues values = new ContentValues();

        // Every field is put unconditionally, so the map always holds these ten entries. A null
        // string field becomes SQL NULL in the row.
        values.put(LocalAlarmHistorySchema.Column.KEY.getColumnName(), this.id);
        values.put(LocalAlarmHistorySchema.Column.TYPE.getColumnName(), this.type);
        values.put(LocalAlarmHistorySchema.Column.DATA.getColumnName(), this.data);
        values.put(LocalAlarmHistorySchema.Column.MODIFY_DATETIME.getColumnName(), this.modifyDatetime);
        values.put(LocalAlarmHistorySchema.Column.TIME.getColumnName(), this.time);
        values.put(LocalAlarmHistorySchema.Column.TICKER.getColumnName(), this.ticker);
        values.put(LocalAlarmHistorySchema.Column.TITLE.getColumnName(), this.title);
        values.put(LocalAlarmHistorySchema.Column.BODY.getColumnName(), this.body);
        values.put(LocalAlarmHistorySchema.Column.WEAR_BODY.getColumnName(), this.wearBody);
        values.put(LocalAlarmHistorySchema.Column.START_DATE_TIME.getColumnName(), this.startDateTime);

        return values;
    }
}
