/*
 * Keeps pending-change rows for color groups in colorGroupChange, keyed by local color group id.
 * ColorGroupBO calls saveChangeForGroup when it edits a group that has no server id yet. That call
 * inserts a row on the group's first change; on a later change it rewrites the existing row's
 * status and modify time.
 */
package com.nhn.android.calendar.db.dao;

import com.nhn.android.calendar.db.model.ColorGroup;
import com.nhn.android.calendar.db.model.ColorGroupChange;
import com.nhn.android.calendar.db.model.converter.ColorGroupChangeConverter;
import com.nhn.android.calendar.db.schema.ColorGroupChangeSchema;
import com.nhn.android.calendar.model.type.ChangeStatus;
import com.nhn.android.calendar.support.date.Datetime;

import java.util.ArrayList;

/**
 * Queries for ColorGroupChange table.
 * 
 */
public class ColorGroupChangeDAO extends BaseDAO {
    @Override
    public String getTableName() {
        return "colorGroupChange";
    }

    private ConditionVariables buildLocalIdCondition(long localColorGroupId) {
        // The id is matched as its decimal string.
        return new ConditionVariables.Builder()
                .whereEquals(ColorGroupChangeSchema.Column.LOCAL_COLOR_GROUP_ID, String.valueOf(localColorGroupId))
                .build();
    }

    public int deleteByLocalId(long localColorGroupId) {
        return deleteByCondition(buildLocalIdCondition(localColorGroupId));
    }

    public ColorGroupChange getByLocalId(long localColorGroupId) {
        return queryOne(new ColorGroupChangeConverter(), null,
                buildLocalIdCondition(localColorGroupId));
    }

    public ArrayList<ColorGroupChange> getAll() {
        return queryList(new ColorGroupChangeConverter(), null, ConditionVariables.all());
    }

    public int updateChange(ColorGroupChange change) {
        return updateByCondition(change, buildLocalIdCondition(change.localColorGroupId));
    }

    public void saveChangeForGroup(ColorGroup group) {
        ColorGroupChange change = getByLocalId(group.localColorGroupId);

        // First change for this group: a new row gets MOIDFY status, and its register and modify
        // times are both set to now.
        if (change == null) {
            change = new ColorGroupChange();
            change.changeStatus = ChangeStatus.MOIDFY;
            change.localColorGroupId = group.localColorGroupId;
            change.serverColorGroupId = group.serverColorGroupId;
            change.registerDatetime = new Datetime().format();
            change.modifyDatetime = new Datetime().format();

            insertRow(change);
        } else {
            // A row already exists: its status becomes CREATE, its modify time is refreshed and
            // its register time is kept.
            change.changeStatus = ChangeStatus.CREATE;
            change.modifyDatetime = new Datetime().format();

            updateChange(change);
        }

    }
}
