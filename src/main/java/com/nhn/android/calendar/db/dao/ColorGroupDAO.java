/*
 * Runs queries and writes on the colorGroup table, most of them keyed on the local color group id
 * through one shared equality condition. The full list and its cursor both run the SQL text stored
 * in string resource select_color_group_list, so that resource decides their columns and order.
 * Lookups by server id, server-id reads, color values and updates build conditions instead.
 * ColorGroupBO uses these methods for its cache, its sync requests and its deletes.
 */
package com.nhn.android.calendar.db.dao;

import android.database.Cursor;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.model.ColorGroup;
import com.nhn.android.calendar.db.model.converter.ColorGroupConverter;
import com.nhn.android.calendar.db.model.converter.IntegerConverter;
import com.nhn.android.calendar.db.model.converter.StringConverter;
import com.nhn.android.calendar.db.schema.ColorGroupSchema;
import com.nhn.android.calendar.support.util.ResourceUtils;

import java.util.ArrayList;

/**
 * 색그룹 DAO class
 * 
 */
public class ColorGroupDAO extends BaseDAO {
    @Override
    public String getTableName() {
        return "colorGroup";
    }

    private ConditionVariables buildLocalIdCondition(long localColorGroupId) {
        // Shared by the delete, single-row, server-id, cursor and update methods, so all of them
        // match on local id only.
        return new ConditionVariables.Builder()
                .whereEquals(ColorGroupSchema.Column.LOCAL_COLOR_GROUP_ID, String.valueOf(localColorGroupId))
                .build();
    }

    public int deleteByLocalId(long localColorGroupId) {
        return deleteByCondition(buildLocalIdCondition(localColorGroupId));
    }

    public ColorGroup getByLocalId(long localColorGroupId) {
        return queryOne(new ColorGroupConverter(), null, buildLocalIdCondition(localColorGroupId));
    }

    public ColorGroup getByServerId(String serverColorGroupId) {
        // The server id is compared exactly as passed.
        ConditionVariables args = new ConditionVariables.Builder()
                .whereEquals(ColorGroupSchema.Column.SERVER_COLOR_GROUP_ID, serverColorGroupId)
                .build();
        return queryOne(new ColorGroupConverter(), null, args);
    }

    public ArrayList<ColorGroup> getAll() {
        String sql = ResourceUtils.getString(R.string.select_color_group_list);
        // An empty condition adds no filter beyond what the resource SQL holds.
        ConditionVariables args = new ConditionVariables.Builder().build();

        return queryListOrdered(new ColorGroupConverter(), sql, args);
    }

    @Override
    public int deleteAll() {
        // The empty condition matches every row, so every color group is removed.
        return deleteByCondition(new ConditionVariables.Builder().build());
    }

    public Cursor getAllCursor() {
        String sql = ResourceUtils.getString(R.string.select_color_group_list);
        ConditionVariables args = new ConditionVariables.Builder().build();

        return queryCursor(sql, args);
    }

    public String getServerId(long localColorGroupId) {
        // Reads only the server id column of the matching row.
        return queryOne(new StringConverter(),
                new String[] {ColorGroupSchema.Column.SERVER_COLOR_GROUP_ID.getColumnName()},
                buildLocalIdCondition(localColorGroupId));
    }

    public Cursor getCursorByLocalId(long localColorGroupId) {
        return queryCursorWithColumns(null, buildLocalIdCondition(localColorGroupId));
    }

    public ArrayList<Integer> getColorValues() {
        ConditionVariables args = new ConditionVariables.Builder().build();
        // Returns one value per row, so repeats are kept; ColorBO collapses them into a set.
        return queryList(new IntegerConverter(),
                new String[] {ColorGroupSchema.Column.COLOR_GROUP_COLOR.getColumnName()}, args);
    }

    public int updateGroup(ColorGroup colorGroup) {
        // Matches on the object's localColorGroupId, which must be set for the intended row to
        // change.
        return updateByCondition(colorGroup, buildLocalIdCondition(colorGroup.localColorGroupId));
    }

}
