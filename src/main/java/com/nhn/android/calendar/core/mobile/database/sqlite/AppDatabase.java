/*
 * Declares the data-access contract shared by the app's SQLite stores. It offers nullable access
 * to the underlying database, insert, update, replace, delete and query calls that take table
 * names and bind arguments, and lookups that turn a string resource id into SQL text or a cursor.
 */
package com.nhn.android.calendar.core.mobile.database.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AppDatabase {
    @Nullable
    SQLiteDatabase getDatabase();

    long insert2(@NonNull String tableName, @NonNull ContentValues contentValues);

    int update2(@NonNull String tableName, @NonNull ContentValues content, @Nullable String whereClauses, @Nullable String[] parameters);

    long insertWithOnConflict2(@NonNull String tableName, @NonNull ContentValues contentValues);

    @NonNull
    Cursor rawQuery3(@NonNull String sql, @Nullable String[] params);

    @NonNull
    Cursor query3(@NonNull String table, @Nullable String[] outColumns, @Nullable String selClause, @Nullable String[] selWhere, @Nullable String groupBy, @Nullable String orderBy, @Nullable String limit);

    int delete2(@NonNull String tableName, @Nullable String whereClauses, @Nullable String[] selectParameters);

    @NonNull
    String getString(int sqlId);

    @NonNull
    Cursor queryByResource(int sqlId, @Nullable String[] selectParameters);

    /**
     * Selects which table set TableHelper.createTables builds; the share and user helpers pass
     * SHARE and USER.
     */
    enum DbType {
        SHARE,
        USER,
        CACHE
    }
}
