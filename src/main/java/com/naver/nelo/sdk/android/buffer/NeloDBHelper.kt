/*
 * Opens the SQLite database nelologdata at schema version 2. On creation it builds the events
 * table, which holds each log's data, url, log type, upload mark and creation time, plus an index
 * on created_at.
 */
package com.naver.nelo.sdk.android.buffer

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.naver.nelo.sdk.android.utils.innerLogger

class NeloDBHelper(context: Context?) :
    SQLiteOpenHelper(context, "nelologdata", null, 2) {
    override fun onCreate(db: SQLiteDatabase) {
        innerLogger.i("Creating a new Nelo DB")
        db.execSQL(CREATE_EVENTS_TABLE)
        db.execSQL(CREATE_TIME_INDEX)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        innerLogger.i(
            "Upgrading Nelo DB, oldVersion = $oldVersion, newVersion = $newVersion"
        )
        // Any upgrade drops the events table, so rows still stored there are lost rather than
        // migrated.
        db.execSQL("DROP TABLE IF EXISTS events")
        db.execSQL(CREATE_EVENTS_TABLE)
        db.execSQL(CREATE_TIME_INDEX)
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        innerLogger.i(
            "onDowngrade Nelo DB, oldVersion = $oldVersion, newVersion = $newVersion"
        )
        // Downgrades are handled the same way; without this override, SQLiteOpenHelper throws on a
        // version downgrade.
        db.execSQL("DROP TABLE IF EXISTS events")
        db.execSQL(CREATE_EVENTS_TABLE)
        db.execSQL(CREATE_TIME_INDEX)
    }

    companion object {
        /**
         * SQL command for creating the events table
         */
        private const val CREATE_EVENTS_TABLE =
            "CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT NOT NULL, url TEXT NOT NULL, log_type INTEGER NOT NULL, upload_mark INTEGER NOT NULL, created_at INTEGER NOT NULL);"

        /**
         * SQL command for creating the index on the creation time
         */
        private const val CREATE_TIME_INDEX =
            "CREATE INDEX IF NOT EXISTS time_idx ON events (created_at);"
    }
}
