/*
 * DAO with an empty table name that runs an arbitrary SQL statement through BaseDAO's database.
 */
package com.nhn.android.calendar.db;

import com.nhn.android.calendar.db.dao.BaseDAO;

public class SimpleDAO extends BaseDAO {
    @Override
    protected String getTableName() {
        return "";
    }

    public void executeSql(String sql) {
        getDatabase().execSQL(sql);
    }
}
