/*
 * Adds, removes, lists and checks sticker bookmarks by delegating to a DAO taken from
 * DatabaseFactory, converting string sticker ids to Int first.
 */
package com.nhn.android.calendar.legacy.database.bo

import com.nhn.android.calendar.core.common.support.util.StickerUtils
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.sticker.dao.StickerBookmarkDAO
import com.nhn.android.calendar.core.mobile.database.sticker.model.StickerBookmark
import javax.inject.Inject

class StickerBookmarkBO @Inject constructor() {

    private val stickerBookmarkDAO: StickerBookmarkDAO =
        DatabaseFactory.stickerBookmarkDAO()

    fun removeBookmark(stickerId: String): Long {
        // toInt throws NumberFormatException for a non-numeric id, and unlike addBookmark no
        // validity check is made before removing.
        return stickerBookmarkDAO.removeByStickerId(stickerId.toInt())
    }

    fun getBookmarks(): ArrayList<StickerBookmark> {
        return stickerBookmarkDAO.getAllBookmarks()
    }

    fun addBookmark(stickerId: String) {
        val parsedId = stickerId.toInt()
        if (StickerUtils.isInvalidStickerId(parsedId)) {
            // Ids rejected by StickerUtils are dropped silently, so callers get no signal that
            // nothing was saved.
            return
        }
        stickerBookmarkDAO.saveBookmark(parsedId)
    }

    fun isBookmarked(stickerId: Int): Boolean {
        // Any stored row for the id counts as bookmarked.
        return stickerBookmarkDAO.getBookmark(stickerId) != null
    }
}
