/*
 * Fills in the category id column of existing sticker rows from bundled category metadata.
 * migrateStickerCategoryIds walks each parsed category, loads that category's stickers and calls
 * applyCategoryId once per sticker. That call updates the sticker table rows whose sticker id
 * matches. Missing or unusable data is skipped rather than stopping the run.
 */
package com.nhn.android.calendar.db.migration.sticker

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import androidx.compose.runtime.internal.StabilityInferred

import com.nhn.android.calendar.core.mobile.database.sticker.schema.StickerSchema
import com.nhn.android.calendar.core.mobile.sticker.StickerRawResourceParser

import timber.log.Timber

@StabilityInferred(parameters = 1)
object StickerCategoryIdMigration {
    fun migrateStickerCategoryIds(db: SQLiteDatabase) {
        val categories = StickerRawResourceParser.parseCategoryMetaFile() ?: return
        for (category in categories) {
            val categoryId = category.categoryId ?: continue
            // The column takes an Int, so a category id such as "12a" is skipped whole and its
            // stickers keep whatever value they had.
            val categoryIntId = categoryId.toIntOrNull() ?: continue
            val stickers = StickerRawResourceParser.loadCategoryStickers(categoryId) ?: continue
            for (sticker in stickers) {
                val stickerId = sticker.stickerId ?: continue
                applyCategoryId(db, stickerId, categoryIntId)
            }
        }
    }

    private fun applyCategoryId(
        db: SQLiteDatabase,
        stickerId: String,
        categoryId: Int,
    ) {
        val values = ContentValues()
        values.put(StickerSchema.Column.CATEGORY_ID.columnName, categoryId)
        // A failed update for one sticker is only logged, so the loops go on with the remaining
        // stickers.
        try {
            db.update(
                "sticker",
                values,
                "${StickerSchema.Column.STICKER_ID.columnName} = ?",
                arrayOf(stickerId),
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
