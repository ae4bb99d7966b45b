/*
 * Builds a NeoStickerCategoryEntity from one cursor row of the sticker category table, reading
 * nine columns by their position in StickerCategorySchema's ordinal order.
 */
package com.nhn.android.calendar.core.mobile.database.sticker.model.converter

import android.database.Cursor
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.sticker.model.NeoStickerCategoryEntity
import com.nhn.android.calendar.core.mobile.database.sticker.schema.StickerCategorySchema

class StickerCategoryConverter : Converter<NeoStickerCategoryEntity> {
    override fun convert(cursor: Cursor): NeoStickerCategoryEntity {
        // The arguments are positional, so their order must match the entity constructor. The
        // integer category id becomes a string, e.g. 12 becomes "12". TOTAL_SIZE and
        // DISPLAY_END_AT are read as strings and the other columns as ints.
        return NeoStickerCategoryEntity(
            cursor.getInt(StickerCategorySchema.Column.CATEGORY_ID.ordinal).toString(),
            cursor.getInt(StickerCategorySchema.Column.VERSION.ordinal),
            cursor.getInt(StickerCategorySchema.Column.IS_DOWNLOAD.ordinal),
            cursor.getInt(StickerCategorySchema.Column.SORT_ORDER.ordinal),
            cursor.getInt(StickerCategorySchema.Column.COUNT.ordinal),
            cursor.getString(StickerCategorySchema.Column.TOTAL_SIZE.ordinal),
            cursor.getInt(StickerCategorySchema.Column.REQUIRED.ordinal),
            cursor.getInt(StickerCategorySchema.Column.IS_UPDATED.ordinal),
            cursor.getString(StickerCategorySchema.Column.DISPLAY_END_AT.ordinal),
        )
    }
}
