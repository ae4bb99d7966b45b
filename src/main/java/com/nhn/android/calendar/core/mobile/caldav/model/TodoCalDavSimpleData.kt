/*
 * Bundles one item's status code, server path and ETag as an immutable value.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

data class TodoCalDavSimpleData(
    val statusCode: Int,
    val serverPath: String,
    val eTag: String
)
