/*
 * Describes one sticker category row and turns it into ContentValues keyed by the category
 * schema's column names, with one entry per property. The integer properties are stored as they
 * are, and the text categoryId is parsed into an integer for storage.
 */
package com.nhn.android.calendar.core.mobile.database.sticker.model

import android.content.ContentValues

import com.nhn.android.calendar.core.mobile.database.sticker.schema.StickerCategorySchema
import com.nhn.android.calendar.legacy.model.db.DataModel

data class NeoStickerCategoryEntity(
    val categoryId: String,
    val version: Int,
    val isDownload: Int,
    val sortOrder: Int,
    val count: Int,
    val totalSize: String?,
    val required: Int,
    val isUpdated: Int,
    val displayEndAt: String? = null
) : DataModel {

    /**
     * categoryId.toInt() throws NumberFormatException for an id that is not numeric, such as "a1",
     * so the conversion fails before any write. A null totalSize or displayEndAt is put as a null
     * value.
     */
    override fun toContentValues(): ContentValues {
        return ContentValues().apply {
            put(StickerCategorySchema.Column.CATEGORY_ID.columnName, categoryId.toInt())
            put(StickerCategorySchema.Column.VERSION.columnName, version)
            put(StickerCategorySchema.Column.IS_DOWNLOAD.columnName, isDownload)
            put(StickerCategorySchema.Column.SORT_ORDER.columnName, sortOrder)
            put(StickerCategorySchema.Column.COUNT.columnName, count)
            put(StickerCategorySchema.Column.TOTAL_SIZE.columnName, totalSize)
            put(StickerCategorySchema.Column.REQUIRED.columnName, required)
            put(StickerCategorySchema.Column.IS_UPDATED.columnName, isUpdated)
            put(StickerCategorySchema.Column.DISPLAY_END_AT.columnName, displayEndAt)
        }
    }
}
