/*
 * Reads the color table from the shared database, returning every row as a ColorInfo in ascending
 * sort order.
 */
package com.nhn.android.calendar.db.dao;

import com.nhn.android.calendar.db.ContentRepository;
import com.nhn.android.calendar.db.model.ColorInfo;
import com.nhn.android.calendar.db.model.converter.ColorConverter;
import com.nhn.android.calendar.db.schema.ColorSchema;

import java.util.ArrayList;

/**
 * color data DAO.
 * 
 */
public class ColorDAO extends BaseDAO {

    public ColorDAO() {
        // SHARE selects the shared database rather than the default one.
        super(ContentRepository.DbType.SHARE);
    }

    @Override
    public String getTableName() {
        return "color";
    }

    public ArrayList<ColorInfo> queryColors() {
        ConditionVariables args = new ConditionVariables.Builder()
                .orderBy(ColorSchema.Column.SORT_ORDER, SortOrder.ASC)
                .build();
        return queryList(new ColorConverter(), null, args);
    }
}
