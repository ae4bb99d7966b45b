/*
 * Gives key-value access to the configuration table. Each single-key read, update and delete
 * matches the KEY column, with the key bound as an argument. Single-value reads project only the
 * VALUE column.
 */
package com.nhn.android.calendar.db.dao;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.Configuration;
import com.nhn.android.calendar.db.model.converter.StringConverter;
import com.nhn.android.calendar.db.schema.ConfigurationSchema;

public class ConfigurationDAO extends BaseDAO {
    private ConditionVariables conditionByKey(String key) {
        return new ConditionVariables.Builder()
                .whereEqual(ConfigurationSchema.Column.KEY, key)
                .build();
    }

    public int deleteByKey(String key) {
        return delete(conditionByKey(key));
    }

    public String getValue(String key) {
        String[] projection = new String[] {ConfigurationSchema.Column.VALUE.getColumnName()};

        return queryObject(new StringConverter(), projection, conditionByKey(key));
    }

    /**
     * An empty builder yields no WHERE clause, so the cursor covers every configuration row and
     * the caller must close it.
     */
    public Cursor getAllCursor() {
        ConditionVariables variables = new ConditionVariables.Builder()
                .build();

        return queryCursor(null, variables);
    }

    public Cursor getValueCursor(String key) {
        String[] projection = new String[] {ConfigurationSchema.Column.VALUE.getColumnName()};

        return queryCursor(projection, conditionByKey(key));
    }

    /**
     * Updates the row matched by the configuration's own key field and returns the changed-row
     * count.
     */
    public int updateConfiguration(Configuration configuration) {
        return updateModel(configuration, conditionByKey(configuration.key));
    }

    /**
     * String으로 등록된 table name을 반환한다.
     */
    @Override
    protected String getTableName() {
        return "configuration";
    }
}
