/*
 * Converts the current row of a non-null database Cursor into a value of type T.
 */
package com.nhn.android.calendar.core.common.database;

import android.database.Cursor;

import org.jetbrains.annotations.NotNull;

public interface CursorMapper<T> {
    T map(@NotNull Cursor cursor);
}
