/*
 * Records one pending sync change for a color group. The record holds the group's local ID, its
 * server ID, a change status, and register and modify times. toContentValues writes all five
 * fields to the change table.
 */
package com.nhn.android.calendar.db.model;

import android.content.ContentValues;

import com.nhn.android.calendar.db.schema.ColorGroupChangeSchema;
import com.nhn.android.calendar.model.type.ChangeStatus;
import com.nhn.android.calendar.model.type.SyncModelType;

public class ColorGroupChange extends SyncModel implements DataModel {
    /**
     * Also the primary key of the change table, so each local group has at most one change row.
     */
    public long localColorGroupId;

    public String serverColorGroupId;

    public ChangeStatus changeStatus;

    public long registerDatetime;

    public long modifyDatetime;

    public ColorGroupChange() {
        super(SyncModelType.COLOR_GROUP);
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(ColorGroupChangeSchema.Column.LOCAL_COLOR_GROUP_ID.getColumnName(), localColorGroupId);
        values.put(ColorGroupChangeSchema.Column.SERVER_COLOR_GROUP_ID.getColumnName(), serverColorGroupId);
        // The status is stored as its integer value; a null changeStatus throws
        // NullPointerException here, so it must be set first.
        values.put(ColorGroupChangeSchema.Column.CHANGE_STATUS.getColumnName(), changeStatus.getValue());
        // Both datetimes are always written, so the schema's CURRENT_TIMESTAMP defaults never take
        // effect through this path.
        values.put(ColorGroupChangeSchema.Column.REGISTER_DATETIME.getColumnName(), registerDatetime);
        values.put(ColorGroupChangeSchema.Column.MODIFY_DATETIME.getColumnName(), modifyDatetime);
        return values;
    }
}
