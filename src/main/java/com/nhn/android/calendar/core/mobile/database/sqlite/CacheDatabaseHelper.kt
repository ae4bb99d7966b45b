/*
 * Opens an SQLite database with a null name, which SQLiteOpenHelper keeps in memory only, and
 * creates the CACHE tables through TableHelper when it is first created.
 */
package com.nhn.android.calendar.core.mobile.database.sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.nhn.android.calendar.core.mobile.database.TableHelper

open class CacheDatabaseHelper(context: Context?) : SQLiteOpenHelper(
    context,
    null,
    null,
    DATABASE_VERSION,
) {
    override fun onCreate(db: SQLiteDatabase?) {
        TableHelper.createTables(db, AppDatabase.DbType.CACHE)
    }

    /**
     * Left empty, so raising DATABASE_VERSION would not migrate existing tables.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {}

    companion object {
        const val DATABASE_VERSION = 1
    }
}
