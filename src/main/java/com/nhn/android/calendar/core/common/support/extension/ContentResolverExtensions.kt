/*
 * Gives ContentResolver queries null defaults, so a caller can pass only the Uri.
 */
package com.nhn.android.calendar.core.common.support.extension

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri

/**
 * The inner call binds to the member query, as Kotlin prefers members to extensions.
 */
inline fun ContentResolver.query(
    uri: Uri,
    projection: Array<String>? = null,
    selection: String? = null,
    selectionArgs: Array<String>? = null,
    sortOrder: String? = null,
): Cursor? = query(
    uri,
    projection,
    selection,
    selectionArgs,
    sortOrder,
)
