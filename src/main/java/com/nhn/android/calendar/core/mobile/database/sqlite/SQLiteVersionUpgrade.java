/*
 * Callback the database helpers invoke during schema upgrades: onUpgradeData after the versioned
 * SQL files run, and runUpgradeScript for script statements handled in code.
 */
package com.nhn.android.calendar.core.mobile.database.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.jetbrains.annotations.NotNull;

public interface SQLiteVersionUpgrade {
    void onUpgradeData(@NotNull Context context, @NotNull SQLiteDatabase db, int oldVersion);
    void runUpgradeScript(@NotNull SQLiteDatabase db, @NotNull String scriptKey);
}
