package com.nhn.android.calendar.core.mobile.database.sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Opens a per-user database left by an older app version, only to read what it still holds (its
 * local alarm history). Nothing is created or migrated: a missing table makes the reader's query
 * fail, which it treats as an empty database.
 */
class OldUserDatabaseHelper(context: Context, name: String) : SQLiteOpenHelper(context, name, null, 1) {

    override fun onCreate(db: SQLiteDatabase) = Unit

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    // Old databases carry higher versions; they are read as they are.
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
}
