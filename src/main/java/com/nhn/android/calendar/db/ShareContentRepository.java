/*
 * Repository for the shared common database: the base class performs every operation, and
 * getDatabase returns the writable database from a helper built once per repository instance.
 */
package com.nhn.android.calendar.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class ShareContentRepository extends BaseContentRepository {
    private ShareDatabaseHelper databaseHelper;

    public ShareContentRepository(Context context) {
        super(context);
        this.databaseHelper = new ShareDatabaseHelper(context);
    }

    @Override
    public SQLiteDatabase getDatabase() {
        return this.databaseHelper.getWritableDatabase();
    }
}
