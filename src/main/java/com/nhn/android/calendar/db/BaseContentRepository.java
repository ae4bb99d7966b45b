/*
 * Implements the repository's insert, query, update and delete calls on top of a SQLiteDatabase
 * that each subclass supplies through getDatabase. Every method first checks that database for
 * null and, when absent, returns a fallback instead of throwing: -1 for inserts, a shared empty
 * cursor for queries, and 0 for update and delete. Otherwise it forwards to the matching
 * SQLiteDatabase call. getDatabase is called twice per operation, once for the check and once for
 * the work, so a subclass must return a usable database both times.
 */
package com.nhn.android.calendar.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.support.util.BuildConfigUtils;

import timber.log.Timber;

public abstract class BaseContentRepository implements ContentRepository {

    protected Context context;
    /**
     * One instance serves every query fallback, so callers get the same cursor object each time no
     * database exists.
     */
    private final Cursor emptyCursor = new EmptyCursor();
    private final long invalidRowId = -1;
    private final int defaultResult = 0;

    BaseContentRepository(Context context) {
        this.context = context;
    }

    /**
     * Subclasses here fetch the database anew on each call rather than caching it, and the user
     * repository may swap it between calls.
     */
    @Nullable
    public abstract SQLiteDatabase getDatabase();

    @Override
    public long insert(String tableName, ContentValues contentValues) {
        if (getDatabase() == null) {
            return invalidRowId;
        }
        return getDatabase().insert(tableName, null, contentValues);
    }

    @Override
    public long insertWithOnConflict(String tableName, ContentValues contentValues) {
        if (getDatabase() == null) {
            return invalidRowId;
        }

        // CONFLICT_REPLACE deletes any existing row that clashes on a unique or primary key before
        // inserting, so the returned id is that of the new row.
        return getDatabase().insertWithOnConflict(tableName, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public Cursor rawQuery(int sqlResId, String[] selectionArgs) {
        if (getDatabase() == null) {
            return emptyCursor;
        }

        // Resolves the SQL text from a string resource, then delegates to the String overload,
        // which checks the database again.
        return rawQuery(context.getString(sqlResId), selectionArgs);
    }

    @Override
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        if (getDatabase() == null) {
            return emptyCursor;
        }

        return getDatabase().rawQuery(sql, selectionArgs);
    }

    @Override
    public Cursor query(String tableName, String[] projection, String selection, String[] selectionArgs, String groupBy, String orderBy, String limit) {
        if (getDatabase() == null) {
            return emptyCursor;
        }

        // The having argument is always null, so grouped queries cannot filter groups through this
        // method.
        return getDatabase().query(tableName, projection, selection, selectionArgs, groupBy, null, orderBy,
                limit);
    }

    @Override
    public int update(String tableName, ContentValues values, String selection, String[] selectionArgs) {
        Timber.d("tablename=" + tableName);
        Timber.d("ContentValues=" + values.toString());
        Timber.d(" whereClause=" + selection);

        // Per-argument logging is skipped when isReal2 is true; table, values and where clause
        // above go to Timber in every build.
        if (!BuildConfigUtils.isReal2()) {
            if (selectionArgs != null) {
                for (int i = 0; i < selectionArgs.length; i++) {
                    Timber.d("whereArgs" + i + "=" + selectionArgs[i]);
                }
            }
        }
        if (getDatabase() == null) {
            return defaultResult;
        }
        return getDatabase().update(tableName, values, selection, selectionArgs);
    }

    @Override
    public int delete(String tableName, String whereClause, String[] whereArgs) {
        if (getDatabase() == null) {
            return defaultResult;
        }

        return getDatabase().delete(tableName, whereClause, whereArgs);
    }
}
