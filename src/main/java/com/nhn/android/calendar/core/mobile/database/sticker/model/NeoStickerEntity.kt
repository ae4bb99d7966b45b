/*
 * Describes one sticker row and maps its four properties onto StickerSchema columns as
 * ContentValues. Unlike the category entity, stickerId is stored as text without being parsed.
 */
package com.nhn.android.calendar.core.mobile.database.sticker.model

import android.content.ContentValues

import com.nhn.android.calendar.core.mobile.database.sticker.schema.StickerSchema
import com.nhn.android.calendar.legacy.model.db.DataModel

data class NeoStickerEntity(
    val stickerId: String,
    val version: Int,
    val position: Int,
    val categoryId: Int? = null
) : DataModel {

    override fun toContentValues(): ContentValues {
        return ContentValues().apply {
            put(StickerSchema.Column.STICKER_ID.columnName, stickerId)
            put(StickerSchema.Column.VERSION.columnName, version)
            put(StickerSchema.Column.POSITION.columnName, position)
            // A null categoryId, which is the default, is put as a null value.
            put(StickerSchema.Column.CATEGORY_ID.columnName, categoryId)
        }
    }
}
