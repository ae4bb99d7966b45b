/*
 * Maps one cursor row of the sticker history table to a StickerHistory, and convert only forwards
 * the row to toHistory.
 */
package com.nhn.android.calendar.core.mobile.database.sticker.model.converter

import android.database.Cursor
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.sticker.model.StickerHistory
import com.nhn.android.calendar.core.mobile.database.sticker.schema.StickerHistorySchema

class StickerHistoryConverter : Converter<StickerHistory> {

    /**
     * Reads by StickerHistorySchema ordinal, so the cursor's first column must be stickerId and
     * its second must be lastUpdateDatetime.
     */
    private fun toHistory(cursor: Cursor): StickerHistory {
        return StickerHistory().apply {
            stickerId = cursor.getInt(StickerHistorySchema.Column.STICKER_ID.ordinal)
            lastUpdateDatetime = cursor.getString(StickerHistorySchema.Column.LASTUPDATE_DATETIME.ordinal)
        }
    }

    override fun convert(cursor: Cursor): StickerHistory {
        return toHistory(cursor)
    }
}
