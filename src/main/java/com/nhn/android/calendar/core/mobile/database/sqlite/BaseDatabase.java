/*
 * Implements the AppDatabase calls on top of a database supplied by a subclass, turning a missing
 * database or a thrown exception into a neutral result instead of an error. Each call checks
 * getDatabase() for null, then calls the matching SQLiteDatabase method inside a try block that
 * logs failures through Timber. Inserts report -1, updates and deletes report 0, and queries
 * return one EmptyCursor held by the instance. Resource-based calls read their SQL text through
 * the stored Context.
 */
package com.nhn.android.calendar.core.mobile.database.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.core.mobile.database.EmptyCursor;

import timber.log.Timber;

public abstract class BaseDatabase implements AppDatabase {

    /**
     * Same value SQLiteDatabase.insert returns on failure, so callers check one sentinel whether
     * the database was missing or the insert failed.
     */
    private static final long INVALID_ROW_ID = -1;

    private static final int DEFAULT_COUNT = 0;

    /**
     * Handed back by rawQuery3, query3 and queryByResource whenever no real cursor can be
     * produced, so callers never receive null.
     */
    private final Cursor emptyCursor = new EmptyCursor();

    protected Context context;
    public BaseDatabase(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public abstract SQLiteDatabase getDatabase();

    /**
     * Returns the new row id, or -1 when getDatabase() is null or the insert throws.
     */
    public long insert2(@NonNull String tableName, @NonNull ContentValues contentValues) {
        SQLiteDatabase database = getDatabase();

        if(database == null) {
            return INVALID_ROW_ID;
        }

        long insertResult = -1;

        try {
            insertResult = getDatabase().insert(tableName, null, contentValues);
        } catch (Exception e) {
            Timber.e(e, "db insert error");
        }

        return insertResult;
    }

    /**
     * Returns the number of rows changed; 0 covers a missing database, a thrown exception and a
     * where clause that matched nothing alike.
     */
    public int update2(@NonNull String tableName, @NonNull ContentValues content, @Nullable String whereClauses, @Nullable String[] parameters) {
        Timber.d("tablename=" + tableName);
        Timber.d("ContentValues=" + content.toString());
        Timber.d(" whereClause=" + whereClauses);

        if(getDatabase() == null) {
            return DEFAULT_COUNT;
        }

        int updateResult = 0;

        try {
            updateResult = getDatabase().update(tableName, content, whereClauses, parameters);
        } catch (Exception e) {
            Timber.e(e, "db update error");
        }

        return updateResult;
    }

    public long insertWithOnConflict2(@NonNull String tableName, @NonNull ContentValues contentValues) {
        SQLiteDatabase database = getDatabase();

        if(database == null) {
            return INVALID_ROW_ID;
        }

        long insertResult = INVALID_ROW_ID;

        try {
            // CONFLICT_REPLACE deletes any row that clashes on a unique or primary key before
            // inserting, so this acts as an upsert returning the row id or -1.
            insertResult = getDatabase().insertWithOnConflict(tableName, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            Timber.e(e, "db insertWithOnConflict error");
        }

        return insertResult;
    }

    @NonNull
    @Override
    public Cursor rawQuery3(@NonNull String sql, @Nullable String[] params) {
        // Starts as the empty cursor so both the null-database and exception paths return a
        // non-null cursor.
        Cursor cursor = emptyCursor;

        if(getDatabase() == null) {
            return cursor;
        }

        try {
            cursor = getDatabase().rawQuery(sql, params);
        } catch (Exception e) {
            Timber.e(e, "db rawQuery error");
        }

        return cursor;
    }

    @NonNull
    public Cursor query3(@NonNull String table, @Nullable String[] outColumns, @Nullable String selClause, @Nullable String[] selWhere, @Nullable String groupBy, @Nullable String orderBy, @Nullable String limit) {
        Cursor cursor = emptyCursor;

        if(getDatabase() == null) {
            return cursor;
        }

        try {
            // The null argument is the HAVING clause, so grouped results cannot be filtered
            // through this method.
            cursor = getDatabase().query(table, outColumns, selClause, selWhere, groupBy, null, orderBy, limit);
        } catch (Exception e) {
            Timber.e(e, "db query error");
        }

        return cursor;
    }

    /**
     * Returns the rows deleted; a null where clause deletes every row in the table.
     */
    public int delete2(@NonNull String tableName, @Nullable String whereClauses, @Nullable String[] selectParameters) {
        if(getDatabase() == null) {
            return DEFAULT_COUNT;
        }

        int deleteCount = 0;

        try {
            deleteCount = getDatabase().delete(tableName, whereClauses, selectParameters);
        } catch (Exception e) {
            Timber.e(e, "db delete error");
        }

        return deleteCount;
    }

    @NonNull
    @Override
    public String getString(int sqlId) {
        return this.context.getString(sqlId);
    }

    @NonNull
    @Override
    public Cursor queryByResource(int sqlId, @Nullable String[] selectParameters) {
        if(getDatabase() == null) {
            return emptyCursor;
        }

        return rawQuery3(this.context.getString(sqlId), selectParameters);
    }
}
