/*
 * Finds the grid position of the earliest image taken at or after a given time.
 */
package com.nhn.android.calendar.feature.mobile.file.image.picker.logic

import com.nhn.android.calendar.core.mobile.file.image.Image

fun findFocusPosition(images: List<Image>, focusMillis: Long?): Int? {
    if (focusMillis == null) {
        return null
    }

    // Images with dateTaken of 0 or less are skipped. For focus 1000 and dates [900, 1500, 1200],
    // 1200 at index 2 wins, so the result is 3.
    val target = images.withIndex()
        .filter { image -> image.value.dateTaken > 0L && image.value.dateTaken >= focusMillis }
        .minByOrNull { it.value.dateTaken }
        ?: return null

    // Adapter position is offset by one from the list index.
    return target.index + 1
}
