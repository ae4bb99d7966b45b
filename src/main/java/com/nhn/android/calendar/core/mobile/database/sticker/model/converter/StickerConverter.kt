/*
 * Turns one sticker table row into a NeoStickerEntity, finding each value by its StickerSchema
 * column ordinal.
 */
package com.nhn.android.calendar.core.mobile.database.sticker.model.converter

import android.database.Cursor
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.sticker.model.NeoStickerEntity
import com.nhn.android.calendar.core.mobile.database.sticker.schema.StickerSchema

class StickerConverter : Converter<NeoStickerEntity> {
    override fun convert(cursor: Cursor): NeoStickerEntity {
        // The category id is kept only when isNull is false, so a SQL NULL category gives null
        // rather than whatever getInt returned. The sticker id is turned into a string.
        return NeoStickerEntity(
            cursor.getInt(StickerSchema.Column.STICKER_ID.ordinal).toString(),
            cursor.getInt(StickerSchema.Column.VERSION.ordinal),
            cursor.getInt(StickerSchema.Column.POSITION.ordinal),
            cursor.getInt(StickerSchema.Column.CATEGORY_ID.ordinal).takeIf { !cursor.isNull(StickerSchema.Column.CATEGORY_ID.ordinal) },
        )
    }
}
