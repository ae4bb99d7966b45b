/*
 * Repository for the cache database: the base class runs every operation, and getDatabase opens
 * the writable database from a helper created once per repository instance.
 */
package com.nhn.android.calendar.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class CacheContentRepository extends BaseContentRepository {

    private CacheDatabaseHelper databaseHelper;

    public CacheContentRepository(Context context) {
        super(context);
        this.databaseHelper = new CacheDatabaseHelper(context);
    }

    @Override
    public SQLiteDatabase getDatabase() {
        return databaseHelper.getWritableDatabase();
    }
}
