/*
 * Maps one cursor row of the sticker bookmark table to a StickerBookmark, and convert simply hands
 * the row to toBookmark.
 */
package com.nhn.android.calendar.core.mobile.database.sticker.model.converter

import android.database.Cursor
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.sticker.model.StickerBookmark
import com.nhn.android.calendar.core.mobile.database.sticker.schema.StickerBookmarkSchema

class StickerBookmarkConverter : Converter<StickerBookmark> {

    /**
     * Columns are read by enum ordinal, so the cursor must list stickerId first and
     * lastUpdateDatetime second, matching the order StickerBookmarkSchema declares them in.
     */
    private fun toBookmark(cursor: Cursor): StickerBookmark {
        return StickerBookmark().apply {
            stickerId = cursor.getInt(StickerBookmarkSchema.Column.STICKER_ID.ordinal)
            lastUpdateDatetime = cursor.getString(StickerBookmarkSchema.Column.LASTUPDATE_DATETIME.ordinal)
        }
    }

    override fun convert(cursor: Cursor): StickerBookmark {
        return toBookmark(cursor)
    }
}
