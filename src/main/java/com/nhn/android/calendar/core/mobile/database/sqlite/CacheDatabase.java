/*
 * Supplies the cache store for BaseDatabase by building a CacheDatabaseHelper on the given Context
 * and returning that helper's writable database from each getDatabase() call.
 */
package com.nhn.android.calendar.core.mobile.database.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CacheDatabase extends BaseDatabase {
    @NotNull
    private CacheDatabaseHelper helper;

    public CacheDatabase(@Nullable Context context) {
        super(context);

        helper = new CacheDatabaseHelper(context);
    }

    @Nullable
    @Override
    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }
}
