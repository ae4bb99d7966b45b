/*
 * Reads one change-table row back into a ColorGroupChange, reversing its toContentValues. Each
 * column is found by its enum ordinal, so the cursor's columns must follow schema order.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.ColorGroupChange;
import com.nhn.android.calendar.db.schema.ColorGroupChangeSchema;
import com.nhn.android.calendar.model.type.ChangeStatus;

public class ColorGroupChangeConverter implements Converter<ColorGroupChange> {
    @Override
    public ColorGroupChange populate(Cursor cursor) {
        ColorGroupChange model = new ColorGroupChange();
        model.localColorGroupId = cursor.getLong(ColorGroupChangeSchema.Column.LOCAL_COLOR_GROUP_ID.ordinal());
        model.serverColorGroupId = cursor.getString(ColorGroupChangeSchema.Column.SERVER_COLOR_GROUP_ID.ordinal());
        // Maps the stored integer back through ChangeStatus.valueOf(int), the inverse of the
        // getValue() used when writing.
        model.changeStatus = ChangeStatus.valueOf(cursor.getInt(ColorGroupChangeSchema.Column.CHANGE_STATUS.ordinal()));
        // Datetimes come back as raw longs, with no conversion applied.
        model.registerDatetime = cursor.getLong(ColorGroupChangeSchema.Column.REGISTER_DATETIME.ordinal());
        model.modifyDatetime = cursor.getLong(ColorGroupChangeSchema.Column.MODIFY_DATETIME.ordinal());
        return model;
    }
}
