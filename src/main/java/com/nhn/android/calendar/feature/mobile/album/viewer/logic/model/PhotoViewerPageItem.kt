/*
 * Holds what one viewer page displays, with optional attached content.
 */
package com.nhn.android.calendar.feature.mobile.album.viewer.logic.model

import androidx.compose.runtime.Immutable
import com.nhn.android.calendar.core.datetime.extension.formatWithPattern
import java.time.LocalDate

@Immutable
data class PhotoViewerPageItem(
    val photoKey: String,
    val imageUrl: String,
    val date: LocalDate,
    val eventId: Long,
    val attachedContent: ViewerAttachedContentUiState?,
) {
    /**
     * This is a getter, so it is reformatted on each read and is left out of equals.
     */
    val formattedDate: String
        get() = date.formatWithPattern()
}
