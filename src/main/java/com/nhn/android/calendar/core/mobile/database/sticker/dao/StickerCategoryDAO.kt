/*
 * Manages rows of the "stickerCategory" table: inserting them, reading them by category id or in
 * sort order, and updating either a whole entity or a single column. Every id-based read and write
 * goes through one equality condition on the category id column, built from the id's decimal text.
 * Single-column updates pass a lambda that builds ContentValues holding only that column, so the
 * other columns are not among the update values. The String-id overloads parse the id and then
 * delegate to the Int versions.
 */
package com.nhn.android.calendar.core.mobile.database.sticker.dao

import android.content.ContentValues
import android.database.Cursor

import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.mobile.database.sticker.model.NeoStickerCategoryEntity
import com.nhn.android.calendar.core.mobile.database.sticker.model.converter.StickerCategoryConverter
import com.nhn.android.calendar.core.mobile.database.sticker.schema.StickerCategorySchema
import com.nhn.android.calendar.legacy.model.db.SortOrder

import java.util.ArrayList

class StickerCategoryDAO(repository: AppDatabase) : BaseDAO(repository) {

    companion object {
        /**
         * Each of these helpers returns ContentValues with exactly one key, so an update built
         * from it carries only that column.
         */
        @JvmStatic
        private fun createDownloadStatusValues(isDownload: Int): ContentValues {
            return ContentValues().apply {
                put(StickerCategorySchema.Column.IS_DOWNLOAD.columnName, isDownload)
            }
        }

        @JvmStatic
        private fun createSortOrderValues(sortOrder: Int): ContentValues {
            return ContentValues().apply {
                put(StickerCategorySchema.Column.SORT_ORDER.columnName, sortOrder)
            }
        }
    }

    override fun getTableName(): String = "stickerCategory"

    fun insertCategory(model: NeoStickerCategoryEntity): Long = insert(model)

    fun getCategory(categoryId: Int): NeoStickerCategoryEntity? {
        val condition = buildCategoryIdCondition(categoryId)
        return queryForObject(StickerCategoryConverter(), null, condition)
    }

    /**
     * Rows are sorted by SORT_ORDER ascending, so a category with sortOrder 1 comes before one
     * with 5. There is no filter, so all rows are returned.
     */
    fun getAllCategories(): ArrayList<NeoStickerCategoryEntity> {
        val condition = ConditionVariables.Builder()
            .orderBy(StickerCategorySchema.Column.SORT_ORDER, SortOrder.ASC)
            .build()
        return queryForList(StickerCategoryConverter(), null, condition)
    }

    /**
     * The Cursor is not closed here. The caller owns it and must close it.
     */
    fun getCategoryCursor(categoryId: Int): Cursor {
        val condition = buildCategoryIdCondition(categoryId)
        return query(null, condition)
    }

    fun updateCategory(model: NeoStickerCategoryEntity): Long {
        // categoryId is a String on the entity, so it is parsed here, and an id that is not
        // numeric throws NumberFormatException.
        val condition = buildCategoryIdCondition(model.categoryId.toInt())
        return updateRows(model, condition).toLong()
    }

    fun updateDownloadStatus(categoryId: Int, isDownload: Int): Long {
        val condition = buildCategoryIdCondition(categoryId)
        return updateRows({ createDownloadStatusValues(isDownload) }, condition).toLong()
    }

    /**
     * For example, "12" becomes 12 and updates the same row as updateDownloadStatus(12, ...),
     * while "x" throws NumberFormatException.
     */
    fun updateDownloadStatusById(categoryId: String, isDownload: Int): Long =
        updateDownloadStatus(categoryId.toInt(), isDownload)

    fun updateSortOrder(categoryId: Int, sortOrder: Int): Long {
        val condition = buildCategoryIdCondition(categoryId)
        return updateRows({ createSortOrderValues(sortOrder) }, condition).toLong()
    }

    fun updateSortOrderById(categoryId: String, sortOrder: Int): Long =
        updateSortOrder(categoryId.toInt(), sortOrder)

    private fun buildCategoryIdCondition(categoryId: Int) =
        ConditionVariables.Builder()
            .whereEqual(StickerCategorySchema.Column.CATEGORY_ID, categoryId.toString())
            .build()
}
