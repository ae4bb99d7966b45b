/*
 * Pairs a parsed URI with its raw URL and an optional package name.
 */
package com.nhn.android.calendar.feature.mobile.inappbrowser.logic

import android.net.Uri

data class UriData(
    val uri: Uri?,
    val packageName: String?,
    val url: String
)
