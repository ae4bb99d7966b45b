/*
 * Extension helpers that walk an Android Cursor from its first row, map rows into values or lists,
 * and read typed columns with fallbacks. Each iterating helper accepts a nullable cursor, closes
 * it through use even when a mapper throws, and gives null or an empty list for a null or empty
 * cursor, so callers must not touch the cursor afterwards.
 */
package com.nhn.android.calendar.core.common.database

import android.database.Cursor
import java.time.LocalDate

/**
 * Reads only the first row; a null cursor, no rows or a null mapper result all give null.
 */
inline fun <T : Any> Cursor?.mapFirstOrNull(cursorToDataMap: (Cursor) -> T?): T? {
    return this?.use {
        if (it.moveToFirst()) {
            cursorToDataMap(it)
        } else {
            null
        }
    }
}

inline fun <T> Cursor?.mapToList(mapper: CursorMapper<out T?>): List<T> {
    val list = mutableListOf<T>()
    this?.use {
        if (it.moveToFirst()) {
            do {
                // Rows the mapper turns into null are dropped, so the list can be shorter than the
                // row count.
                mapper.map(it)?.let { data -> list.add(data) }
            } while (it.moveToNext())
        }
    }
    return list
}

/**
 * Every row adds exactly one element, including null when R is nullable.
 */
inline fun <R : Any?> Cursor?.mapEachToList(cursorToData: (Cursor) -> R): List<R> {
    val list = mutableListOf<R>()
    this?.use {
        if (it.moveToFirst()) {
            do {
                val data = cursorToData(it)
                list.add(data)
            } while (it.moveToNext())
        }
    }
    return list
}

inline fun <R : Any?> Cursor?.mapNotNullToList(mapper: CursorMapper<R?>): List<R> {
    val list = mutableListOf<R>()
    this?.use {
        if (it.moveToFirst()) {
            do {
                mapper.map(it)?.let { data -> list.add(data) }
            } while (it.moveToNext())
        }
    }
    return list
}

inline fun <R : Any?> Cursor?.mapNotNullEachToList(cursorToData: (Cursor) -> R?): List<R> {
    val list = mutableListOf<R>()
    this?.use {
        if (it.moveToFirst()) {
            do {
                cursorToData(it)?.let { data -> list.add(data) }
            } while (it.moveToNext())
        }
    }
    return list
}

inline fun <T> Cursor?.forEachMapped(
    mapper: CursorMapper<T>,
    action: (T) -> Unit,
) {
    this?.use {
        if (it.moveToFirst()) {
            do {
                action(mapper.map(it))
            } while (it.moveToNext())
        }
    }
}

inline fun Cursor?.forEachRow(
    action: (Cursor) -> Unit,
) {
    this?.use {
        if (it.moveToFirst()) {
            do {
                action(it)
            } while (it.moveToNext())
        }
    }
}

inline fun <T : Any> Cursor?.forEachNotNullMapped(
    mapper: CursorMapper<T?>,
    action: (T) -> Unit,
) {
    this?.use {
        if (it.moveToFirst()) {
            do {
                mapper.map(it)?.let { data -> action(data) }
            } while (it.moveToNext())
        }
    }
}

fun Cursor.readBooleanAt(
    columnIndex: Int,
): Boolean = getInt(columnIndex) == 1

fun Cursor.readBooleanByColumn(columnName: String): Boolean = readBooleanAt(getColumnIndex(columnName))

fun Cursor.readIntByColumn(columnName: String): Int {
    val columnIndex = getColumnIndex(columnName)
    // getColumnIndex gives -1 for an unknown column, so this -1 cannot be told apart from a stored
    // -1.
    if (columnIndex < 0) {
        return -1
    }
    return getInt(columnIndex)
}

fun Cursor.readLocalDateByColumn(columnName: String): LocalDate? {
    val date = readStringByColumn(columnName)
    // Text that is not an ISO-8601 date, including the fallback for a missing column or SQL NULL,
    // makes parse throw, and the catch turns that into null.
    return try {
        LocalDate.parse(date)
    } catch (ignored: Exception) {
        null
    }
}

fun Cursor.readLongByColumn(columnName: String): Long {
    val columnIndex = getColumnIndex(columnName)
    if (columnIndex < 0) {
        return -1
    }
    return getLong(columnIndex)
}

fun Cursor.readStringByColumn(columnName: String): String {
    val columnIndex = getColumnIndex(columnName)
    if (columnIndex < 0) {
        return ""
    }
    // SQL NULL is mapped to an empty string, so callers never receive null.
    return getString(columnIndex) ?: ""
}

fun Cursor.readStringAt(columnIndex: Int): String {
    return getString(columnIndex) ?: ""
}

inline fun <T : Any?> Cursor?.collectNotNullList(cursorToData: (Cursor) -> T): List<T> {
    val list = mutableListOf<T>()
    this?.use {
        if (it.moveToFirst()) {
            do {
                // A null result from cursorToData skips that row.
                cursorToData(it)?.let { data -> list.add(data) }
            } while (it.moveToNext())
        }
    }
    return list
}

fun <T : Any?> Cursor?.mapFirstWithMapper(cursorMapper: CursorMapper<T>): T? {
    return this?.use {
        if (it.moveToFirst()) {
            cursorMapper.map(it)
        } else {
            null
        }
    }
}
