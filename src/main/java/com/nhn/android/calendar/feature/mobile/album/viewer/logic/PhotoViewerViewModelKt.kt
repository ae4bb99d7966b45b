/*
 * Finds a photo's position by comparing each item's built key, and returns 0 rather than -1 when
 * nothing matches.
 */
@file:JvmName("PhotoViewerViewModelKt")

package com.nhn.android.calendar.feature.mobile.album.viewer.logic

import com.nhn.android.calendar.core.mobile.model.album.PhotoWithSchedule
import com.nhn.android.calendar.feature.mobile.album.feed.logic.buildPhotoKey

internal fun List<PhotoWithSchedule>.indexOfPhotoKey(photoKey: String): Int {
    val index = indexOfFirst { it.photo.buildPhotoKey() == photoKey }
    return index.coerceAtLeast(0)
}
