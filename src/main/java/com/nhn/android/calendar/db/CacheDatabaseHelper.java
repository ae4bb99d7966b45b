/*
 * Opens the cache database; passing a null name to SQLiteOpenHelper makes it in-memory, so its
 * contents last only while that connection stays open.
 */
package com.nhn.android.calendar.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.nhn.android.calendar.db.schema.TableHelper;

public class CacheDatabaseHelper extends SQLiteOpenHelper {

    public static final int DATABASE_VERSION = 1;

    public CacheDatabaseHelper(Context context) {
        super(context, null, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Builds the CACHE table set on first open.
        TableHelper.createTables(db, ContentRepository.DbType.CACHE);
    }

    /**
     * Left empty; the version is fixed at 1.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
