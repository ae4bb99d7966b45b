/*
 * Keeps one SQLite table of entries per queue name. Rows come back in _id order, which is
 * insertion order. Rows that Entry.create rejects are skipped on reading but stay in the table.
 */
package com.navercorp.ntracker.ntrackersdk.util

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.navercorp.ntracker.ntrackersdk.model.Entry

/**
 * The entries of one delivery queue, kept in their own database so they outlive the process.
 * truncate() keeps the table at maxCount rows by dropping the oldest truncateCount.
 */
internal class DatabaseHelper(context: Context, name: String) :
    SQLiteOpenHelper(context, "ntracker_$name.db", null, 1) {

    /**
     * With this default, truncate never deletes until a smaller limit is set.
     */
    var maxCount = Int.MAX_VALUE
    /**
     * Zero makes truncate's LIMIT remove no rows even when the table is over maxCount.
     */
    var truncateCount = 0

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $TABLE ($ID INTEGER PRIMARY KEY AUTOINCREMENT, $TS INTEGER, $DATA TEXT, $FAILED INTEGER)")
    }

    /**
     * Version 1 is the only schema, so upgrades do nothing.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    fun count(): Long = android.database.DatabaseUtils.queryNumEntries(readableDatabase, TABLE)

    val entries: List<Entry>
        get() = readableDatabase.query(TABLE, null, null, null, null, null, "$ID ASC").use { cursor ->
            buildList {
                while (cursor.moveToNext()) {
                    // With a null projection, columns follow the CREATE order: 0 _id, 1 ts, 2
                    // data, 3 failed.
                    Entry.create(cursor.getLong(1), cursor.getString(2), cursor.getLong(0), cursor.getInt(3) != 0)?.let { add(it) }
                }
            }
        }

    fun insertEntry(entry: Entry): Long {
        val values = ContentValues().apply {
            put(TS, entry.timestamp)
            put(DATA, entry.jsonString())
            put(FAILED, if (entry.failed) 1 else 0)
        }
        // Throws on failure instead of returning -1; returns the new row's _id.
        return writableDatabase.insertOrThrow(TABLE, null, values)
    }

    fun deleteEntries(ids: List<Long>) {
        // An empty list returns without touching the database.
        if (ids.isEmpty()) return
        writableDatabase.delete(TABLE, "$ID IN (${ids.joinToString(",") { "?" }})", ids.map { it.toString() }.toTypedArray())
    }

    fun deleteAllEntries() {
        writableDatabase.delete(TABLE, null, null)
    }

    fun truncate() {
        // Example: with maxCount 100, truncateCount 10 and 101 rows, the 10 lowest _ids are
        // deleted, leaving 91.
        if (count() <= maxCount) return
        writableDatabase.execSQL(
            "DELETE FROM $TABLE WHERE $ID IN (SELECT $ID FROM $TABLE ORDER BY $ID ASC LIMIT ?)",
            arrayOf<Any>(truncateCount)
        )
    }

    private companion object {
        const val TABLE = "entries"
        const val ID = "_id"
        const val TS = "ts"
        const val DATA = "data"
        const val FAILED = "failed"
    }
}
