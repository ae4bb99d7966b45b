/*
 * Holds one color group for sync: a local numeric ID, a server string ID, a display name and a
 * color. toContentValues writes only the server ID, name and color, so the local ID is never part
 * of a write and the table's autoincrement key supplies it. isNew treats the default 0 as not yet
 * stored.
 */
package com.nhn.android.calendar.db.model;

import android.content.ContentValues;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.schema.ColorGroupSchema;
import com.nhn.android.calendar.model.type.SyncModelType;
import com.nhn.android.calendar.support.util.ResourceUtils;

public class ColorGroup extends SyncModel implements DataModel {
    // 단말에서 로컬에 저장되는 ID의 초기값은 0
    public static final long EMPTY_ID = 0L;
    public static final long EMPTY_LOCAL_ID = EMPTY_ID;

    /**
     * Resolved once, when the class is first loaded, through ResourceUtils.
     */
    public static final String NONE_COLOR_GROUP_NAME = ResourceUtils.getString(R.string.none_color_group_name);
    public static final int INVALID_COLOR = -1;

    public long localColorGroupId;

    public String serverColorGroupId;

    public String colorGroupName;
    /**
     * Boxed, so a null color is written as a null column by toContentValues.
     */
    public Integer colorGroupColor;

    public ColorGroup() {
        super(SyncModelType.COLOR_GROUP);
    }

    public boolean isNew() {
        // An unsaved group keeps the default 0, since the field is never assigned in this class.
        return localColorGroupId == EMPTY_LOCAL_ID;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(ColorGroupSchema.Column.SERVER_COLOR_GROUP_ID.getColumnName(), serverColorGroupId);
        values.put(ColorGroupSchema.Column.COLOR_GROUP_NAME.getColumnName(), colorGroupName);
        values.put(ColorGroupSchema.Column.COLOR_GROUP_COLOR.getColumnName(), colorGroupColor);
        return values;
    }
}
