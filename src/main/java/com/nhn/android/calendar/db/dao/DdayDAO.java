/*
 * Reads and writes the dday table. Single-event lookups and deletes match EVENT_ID, with the id
 * bound as its decimal string.
 */
package com.nhn.android.calendar.db.dao;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.Dday;
import com.nhn.android.calendar.db.model.converter.DdayConverter;
import com.nhn.android.calendar.db.schema.DdaySchema;

import java.util.ArrayList;

public class DdayDAO extends BaseDAO {
    private ConditionVariables eventIdCondition(long eventId) {
        return new ConditionVariables.Builder().whereEqual(DdaySchema.Column.EVENT_ID, String.valueOf(eventId)).build();
    }

    public int deleteByEventId(long eventId) {
        return delete(eventIdCondition(eventId));
    }

    /**
     * Reads the row with the highest DDAY_ID and returns its EVENT_ID, or -1 when the table is
     * empty. Try-with-resources closes the cursor on both return paths.
     */
    public long getLatestEventId() {
        String[] projection = {DdaySchema.Column.EVENT_ID.getColumnName()};
        String orderBy = DdaySchema.Column.DDAY_ID.getColumnName() + " DESC";

        try (Cursor c = query(projection, null, null, orderBy)) {
            if (!c.moveToFirst()) {
                return -1;
            }

            return c.getLong(0);
        }
    }

    public long insert(Dday dday) {
        return insertModel(dday);
    }

    public Dday getDday(long eventId) {
        return queryObject(new DdayConverter(), null, eventIdCondition(eventId));
    }

    public Cursor getAllCursor() {
        return queryCursor(null, ConditionVariables.create());
    }

    /**
     * Returns every row newest-first by DDAY_ID, whereas getAllCursor applies no order.
     */
    public ArrayList<Dday> getAllDdays() {
        ConditionVariables.Builder builder = new ConditionVariables.Builder();

        builder.addOrderBy(DdaySchema.Column.DDAY_ID, SortOrder.DESC);
        
        return selectListWithColumns(new DdayConverter(), null, builder.build());
    }

    public Cursor getDdayCursorByEventId(long eventId) {
        return queryCursor(null, eventIdCondition(eventId));
    }

    /**
     * String으로 등록된 table name을 반환한다.
     */
    @Override
    protected String getTableName() {
        return "dday";
    }
}
