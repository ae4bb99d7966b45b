/*
 * Wraps one database's transaction calls; callers must call begin, then setSuccessful only if the
 * work succeeded, then end, which commits or rolls back.
 */
package com.nhn.android.calendar.db;

import android.database.sqlite.SQLiteDatabase;

public class TransactionManager {
    private SQLiteDatabase database;

    public TransactionManager(ContentRepository.DbType dbType) {
        ContentRepository contentRepository = ContentRepositoryFactory.getRepository(dbType);
        database = contentRepository.getDatabase();
    }

    public void begin() {
        database.beginTransaction();
    }

    public void setSuccessful() {
        database.setTransactionSuccessful();
    }

    public void end() {
        database.endTransaction();
    }
}
