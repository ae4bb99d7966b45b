/*
 * Extension helpers for reading Android Cursors. The list and row helpers accept a null cursor and
 * treat it like an empty one. They walk the cursor from the first row with moveToFirst and
 * moveToNext, then close it through use. The column getters read the current row without moving or
 * closing the cursor.
 */
@file:JvmName("CursorExtenstionKt")

package com.nhn.android.calendar.support

import android.database.Cursor

inline fun <T> Cursor?.mapToList(cursorToData: (Cursor) -> T?) = mutableListOf<T>().apply {
    this@mapToList?.use { cursor ->
        if (!cursor.moveToFirst()) return@apply

        do {
            // When cursorToData returns null, continue jumps straight to the moveToNext check, so
            // that row is skipped rather than added.
            add(cursorToData(cursor) ?: continue)
        } while (cursor.moveToNext())
    }
}

// Unlike mapToList, keeps null results of cursorToData
inline fun <T> Cursor?.mapAllToList(cursorToData: (Cursor) -> T): List<T> = use { cursor ->
    mutableListOf<T>().apply {
        if (cursor != null && cursor.moveToFirst()) {
            do {
                add(cursorToData(cursor))
            } while (cursor.moveToNext())
        }
    }
}

fun Cursor.getStringOrEmpty(columnIndex: Int): String {
    return getString(columnIndex) ?: ""
}

fun Cursor.getBoolean(columnIndex: Int): Boolean {
    // Only 1 reads as true; 0, 2 and -1 all read as false.
    return getInt(columnIndex) == 1
}

inline fun <T> Cursor?.mapFirstOrNull(cursorToDataMap: (Cursor) -> T) = this?.use { cursor ->
    if (!cursor.moveToFirst()) return@use null

    cursorToDataMap(cursor)
}

inline fun Cursor?.forEachRow(action: (Cursor) -> Unit) {
    use {
        if (this != null && this.moveToFirst()) {
            do {
                action(this)
            } while (this.moveToNext())
        }
    }
}

fun Cursor.getStringByColumnName(columnName: String): String {
    return getString(getColumnIndex(columnName)) ?: ""
}

fun Cursor.getLongByColumnName(columnName: String): Long {
    return getLong(getColumnIndex(columnName))
}

fun Cursor.getIntByColumnName(columnName: String): Int {
    return getInt(getColumnIndex(columnName))
}
