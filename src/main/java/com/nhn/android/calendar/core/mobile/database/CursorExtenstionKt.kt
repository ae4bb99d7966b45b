/*
 * Lets cursor reads take a DatabaseSchema.ColumnDefinition instead of a column name: each
 * extension passes column.columnName to the matching read helper from the common database package.
 * The JvmName fixes the class name Java callers use.
 */
@file:JvmName("CursorExtenstionKt")

package com.nhn.android.calendar.core.mobile.database

import android.database.Cursor
import com.nhn.android.calendar.core.common.database.readIntByColumn
import com.nhn.android.calendar.core.common.database.readLongByColumn
import com.nhn.android.calendar.core.common.database.readStringByColumn
import com.nhn.android.calendar.legacy.model.db.DatabaseSchema

fun Cursor.getIntByColumn(column: DatabaseSchema.ColumnDefinition): Int = readIntByColumn(column.columnName)

fun Cursor.getLongByColumn(column: DatabaseSchema.ColumnDefinition): Long = readLongByColumn(column.columnName)

fun Cursor.getStringByColumn(column: DatabaseSchema.ColumnDefinition): String = readStringByColumn(column.columnName)
