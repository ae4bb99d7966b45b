/*
 * Reads and updates place history rows in the "placeHistory" table, which are identified by place
 * code and listed newest first by the updated-at column. Lookups and updates use
 * ConditionVariables filters passed to BaseDAO, while queryAllCursor hands back a raw cursor
 * instead of converted models.
 */
package com.nhn.android.calendar.db.dao;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.Place;
import com.nhn.android.calendar.db.model.converter.PlaceHistoryConverter;
import com.nhn.android.calendar.db.schema.PlaceHistorySchema;

import java.util.List;

public class PlaceHistoryDAO extends BaseDAO {

    @Override
    protected String getTableName() {
        return "placeHistory";
    }

    private ConditionVariables conditionByCode(long placeCode) {
        return new ConditionVariables.Builder()
                .whereEqual(PlaceHistorySchema.Column.CODE, String.valueOf(placeCode)).build();
    }

    public Place findByCode(long placeCode) {
        return queryObject(new PlaceHistoryConverter(), null, conditionByCode(placeCode));
    }

    public Cursor queryAllCursor() {
        ConditionVariables condition = new ConditionVariables.Builder()
                .addOrderBy(PlaceHistorySchema.Column.UPDATED_AT, SortOrder.DESC).build();
        // rowid is aliased as _id because Android's CursorAdapter requires an _id column, and the
        // caller owns the returned cursor and must close it.
        return queryCursor(new String[] { "rowid as _id", "*" }, condition);
    }

    public List<Place> findRecent(int limit) {
        ConditionVariables condition = new ConditionVariables.Builder()
                .addOrderBy(PlaceHistorySchema.Column.UPDATED_AT, SortOrder.DESC).setLimit(limit).build();
        return selectListWithColumns(new PlaceHistoryConverter(), null, condition);
    }

    public long updatePlace(Place place) {
        // The row to overwrite is found by the place's own code.
        return updateModel(place, conditionByCode(place.getCode()));
    }
}
