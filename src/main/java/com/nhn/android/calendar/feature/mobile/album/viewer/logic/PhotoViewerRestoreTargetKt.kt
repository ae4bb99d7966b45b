/*
 * Recomputes the viewer position after the photo list changes: an empty list closes the viewer,
 * and otherwise the anchor index moves back once for each preceding key missing from the window
 * near it.
 */
@file:JvmName("PhotoViewerRestoreTargetKt")

package com.nhn.android.calendar.feature.mobile.album.viewer.logic

internal fun PhotoViewerRestoreAnchor.restoreTargetFor(
    nextTotal: Int,
    photoKeyAt: (Int) -> String?,
): PhotoViewerRestoreTarget {
    if (nextTotal <= 0) {
        return PhotoViewerRestoreTarget.Close
    }
    val passedCount = precedingKeysInEvent.count { it !in photoKeysInRange(nextTotal, photoKeyAt) }
    // With index 5, two preceding keys and one of them absent from positions 3..5, the target is
    // 4.
    val targetIndex = (index - passedCount).coerceIn(0, nextTotal - 1)
    return PhotoViewerRestoreTarget.MoveTo(targetIndex)
}

private fun PhotoViewerRestoreAnchor.photoKeysInRange(
    nextTotal: Int,
    photoKeyAt: (Int) -> String?,
): Set<String> {
    val start = (index - precedingKeysInEvent.size).coerceAtLeast(0)
    val end = minOf(index, nextTotal - 1)
    return (start..end).mapNotNullTo(mutableSetOf()) { photoKeyAt(it) }
}
