/*
 * Resolves an index for an AttachedDateAlign and sends it to the feed's scroll channel.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.month.logic

import com.nhn.android.calendar.feature.mobile.album.logic.AttachedDateAlign

class ScrollToAttachedDate(
    private val model: MonthAlbumFeedViewModel,
) {
    suspend operator fun invoke(align: AttachedDateAlign) {
        // With photoAppears the index comes from waiting for the attached photo; otherwise it is
        // resolved without it.
        val attachedIndex = if (align.photoAppears) {
            model.awaitAttachedPhoto(align.date)
        } else {
            model.resolveWithoutAttachedPhoto(align)
        }

        // A null index sends no scroll.
        if (attachedIndex != null) {
            model.scrollChannel.send(
                MonthAlbumFeedScrollTarget(index = attachedIndex, scrollUp = false),
            )
        }
    }
}
