/*
 * Backs BaseDatabase with the shared CalendarCommon.db store, built by a ShareDatabaseHelper that
 * receives the upgrade callback. Each getDatabase() call asks that helper for its writable
 * database, which opens, creates or upgrades the file on first use.
 */
package com.nhn.android.calendar.core.mobile.database.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ShareDatabase extends BaseDatabase {
    @NotNull
    private ShareDatabaseHelper helper;

    public ShareDatabase(@Nullable Context context, @Nullable SQLiteVersionUpgrade upgrade) {
        super(context);

        helper = new ShareDatabaseHelper(context, upgrade);
    }

    @Nullable
    @Override
    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }
}
