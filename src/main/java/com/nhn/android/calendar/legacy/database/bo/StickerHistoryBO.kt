/*
 * Records used stickers and reads back the most recent ones through a DAO from DatabaseFactory;
 * adding works like StickerBookmarkBO, parsing the string id and skipping ids that StickerUtils
 * rejects.
 */
package com.nhn.android.calendar.legacy.database.bo

import com.nhn.android.calendar.core.common.support.util.StickerUtils
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.sticker.dao.StickerHistoryDAO
import com.nhn.android.calendar.core.mobile.database.sticker.model.StickerHistory

class StickerHistoryBO {

    private val stickerHistoryDAO: StickerHistoryDAO =
        DatabaseFactory.stickerHistoryDAO()

    fun getHistory(limit: Int): ArrayList<StickerHistory> {
        return stickerHistoryDAO.getRecentHistories(limit)
    }

    fun addHistory(stickerId: String) {
        // A non-numeric id throws NumberFormatException here, before the validity check runs.
        val parsedId = stickerId.toInt()
        if (StickerUtils.isInvalidStickerId(parsedId)) {
            return
        }
        stickerHistoryDAO.saveHistory(parsedId)
    }
}
