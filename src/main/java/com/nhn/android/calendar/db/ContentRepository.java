/*
 * Contract for the database access shared by the user, share and cache repositories: raw and
 * structured queries, inserts with and without conflict replacement, updates, deletes, and direct
 * access to the underlying SQLiteDatabase. DbType names the three databases the factory can
 * return.
 */
package com.nhn.android.calendar.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public interface ContentRepository {
    enum DbType {SHARE, USER, CACHE}

    String TAG = "ContentRepository";

    SQLiteDatabase getDatabase();

    long insert(String tableName, ContentValues contentValues);

    long insertWithOnConflict(String tableName, ContentValues contentValues);

    Cursor rawQuery(int sqlResId, String[] selectionArgs);

    Cursor rawQuery(String sql, String[] selectionArgs);

    Cursor query(String tableName, String[] projection, String selection, String[] selectionArgs, String groupBy, String orderBy, String limit);

    int update(String tableName, ContentValues contentValues, String selection, String[] selectionArgs);

    int delete(String tableName, String whereClause, String[] whereArgs);
}
