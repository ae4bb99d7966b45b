/*
 * Lets callers query with just a Uri, other arguments defaulting to null; the body calls the
 * member method, which Kotlin prefers over extensions.
 */
package com.nhn.android.calendar.support.extensions

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri

fun ContentResolver.query(uri: Uri,
                          projection: Array<String>? = null,
                          selection: String? = null,
                          selectionArgs: Array<String>? = null,
                          sortOrder: String? = null): Cursor? =
            query(uri, projection, selection, selectionArgs, sortOrder)
