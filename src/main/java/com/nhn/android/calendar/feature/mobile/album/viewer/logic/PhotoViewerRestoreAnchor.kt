/*
 * Stores a viewer index and the photo keys that come before it.
 */
package com.nhn.android.calendar.feature.mobile.album.viewer.logic

internal data class PhotoViewerRestoreAnchor(
    val index: Int,
    val precedingKeysInEvent: List<String>,
)
