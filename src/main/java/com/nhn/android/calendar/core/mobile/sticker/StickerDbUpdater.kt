/*
 * Syncs sticker categories and stickers from server responses into the local sticker database
 * through four DAOs. A category row is inserted when absent or replaced when the server version is
 * higher, and the stored download flag and sort order are then copied back onto the response.
 * saveSticker inserts unknown stickers and updates known ones only when their category was flagged
 * for an image update and the sticker version is higher, and it reports one of the RESULT_
 * constants. Further helpers merge new category ids into the stored order and write sort orders
 * both to the database and to in-memory responses.
 */
package com.nhn.android.calendar.core.mobile.sticker

import android.content.Context
import androidx.annotation.IntDef
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.nhn.android.calendar.core.common.support.util.CollectionUtils
import com.nhn.android.calendar.core.mobile.database.sticker.dao.StickerBookmarkDAO
import com.nhn.android.calendar.core.mobile.database.sticker.dao.StickerCategoryDAO
import com.nhn.android.calendar.core.mobile.database.sticker.dao.StickerDAO
import com.nhn.android.calendar.core.mobile.database.sticker.dao.StickerHistoryDAO
import com.nhn.android.calendar.core.mobile.database.sticker.model.NeoStickerCategoryEntity
import com.nhn.android.calendar.core.mobile.database.sticker.model.NeoStickerEntity
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerCategoryResponse
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse
import com.nhn.android.calendar.core.mobile.model.sticker.StickerImageStatus
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * The primary constructor takes the DAOs directly; the Context constructor below pulls them from
 * Hilt instead.
 */
class StickerDbUpdater @VisibleForTesting internal constructor(
    private val stickerDAO: StickerDAO,
    private val stickerCategoryDAO: StickerCategoryDAO,
    private val stickerHistoryDAO: StickerHistoryDAO,
    private val stickerBookmarkDAO: StickerBookmarkDAO,
) {
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface StickerDbUpdaterEntryPoint {
        fun stickerDao(): StickerDAO
        fun categoryDao(): StickerCategoryDAO
        fun historyDao(): StickerHistoryDAO
        fun bookmarkDao(): StickerBookmarkDAO
    }

    /**
     * Resolves the entry point from the application context, once per DAO, so any Context can be
     * passed in.
     */
    constructor(context: Context) : this(
        stickerDAO = EntryPoints.get(context.applicationContext, StickerDbUpdaterEntryPoint::class.java).stickerDao(),
        stickerCategoryDAO = EntryPoints.get(context.applicationContext, StickerDbUpdaterEntryPoint::class.java).categoryDao(),
        stickerHistoryDAO = EntryPoints.get(context.applicationContext, StickerDbUpdaterEntryPoint::class.java).historyDao(),
        stickerBookmarkDAO = EntryPoints.get(context.applicationContext, StickerDbUpdaterEntryPoint::class.java).bookmarkDao(),
    )

    /**
     * Source retention means the annotation only guides lint checks on the Int results; it is
     * absent at runtime.
     */
    @IntDef(RESULT_INSERTED, RESULT_UPDATED, RESULT_SKIPPED)
    @Retention(AnnotationRetention.SOURCE)
    annotation class DbUpdateResult

    @WorkerThread
    private fun deleteStickerFiles(stickerResponse: NeoStickerCategoryResponse) {
        // Each sticker is marked not downloaded. When its id is non-null, its history and bookmark
        // rows and its stored file are also removed; a sticker with a null id is only marked.
        stickerResponse.stickerList.forEach { stickerResponse ->
            stickerResponse.imageStatus = StickerImageStatus.NOT_DOWNLOAD
            stickerResponse.stickerId?.let { stickerId ->
                stickerHistoryDAO.removeByStickerIdString(stickerId)
                stickerBookmarkDAO.removeByStickerIdString(stickerId)
                StickerUtils.deleteStickerFile(stickerId)
            }
        }
    }

    @WorkerThread
    private fun getCategoryIds(): ArrayList<String> {
        val result: ArrayList<String> = ArrayList()
        val categoryList: List<NeoStickerCategoryEntity> = stickerCategoryDAO.getAllCategories()

        categoryList.forEach { neoStickerCategory ->
            result.add(neoStickerCategory.categoryId)
        }

        return result
    }

    @WorkerThread
    private fun findSticker(stickerId: String): NeoStickerEntity? {
        return stickerDAO.getSticker(stickerId)
    }

    @WorkerThread
    @DbUpdateResult
    private fun insertSticker(sticker: NeoStickerEntity): Int {
        stickerDAO.insertSticker(sticker)
        return RESULT_INSERTED
    }

    /**
     * A null categoryId is stored as an empty string.
     */
    @WorkerThread
    private fun insertCategory(stickerResponse: NeoStickerCategoryResponse) {
        val newCategory =
            NeoStickerCategoryEntity(
                categoryId = stickerResponse.categoryId ?: "",
                version = stickerResponse.version,
                isDownload = stickerResponse.isDownload,
                sortOrder = stickerResponse.sortOrder,
                required = stickerResponse.required,
                isUpdated = stickerResponse._isUpdated,
                displayEndAt = stickerResponse.displayEndAt,
                totalSize = stickerResponse.totalSize,
                count = stickerResponse.count
            )
        stickerCategoryDAO.insertCategory(newCategory)
    }

    @WorkerThread
    @DbUpdateResult
    private fun resolveStickerUpdate(
        stickerResponse: NeoStickerCategoryResponse,
        newSticker: NeoStickerEntity,
        existingSticker: NeoStickerEntity
    ): Int {
        // Updates only when the category response was flagged for an image update and the new
        // version is strictly higher; an equal or lower version, or an unflagged category, is
        // skipped.
        return if (stickerResponse.isNeedUpdateStickerImage) {
            if (newSticker.version > existingSticker.version) {
                stickerDAO.updateSticker(newSticker)
                RESULT_UPDATED
            } else {
                RESULT_SKIPPED
            }
        } else {
            RESULT_SKIPPED
        }
    }

    @WorkerThread
    private fun updateCategory(
        stickerResponse: NeoStickerCategoryResponse,
        existCategory: NeoStickerCategoryEntity
    ) {
        // Replaces the row only for a strictly newer server version, keeping the stored isDownload
        // and sortOrder, and flags the response so saveSticker may update its stickers.
        if (stickerResponse.version > existCategory.version) {
            stickerCategoryDAO.updateCategory(
                NeoStickerCategoryEntity(
                    categoryId = stickerResponse.categoryId ?: "",
                    version = stickerResponse.version,
                    isDownload = existCategory.isDownload,
                    sortOrder = existCategory.sortOrder,
                    required = stickerResponse.required,
                    isUpdated = stickerResponse._isUpdated,
                    displayEndAt = stickerResponse.displayEndAt,
                    totalSize = stickerResponse.totalSize,
                    count = stickerResponse.count
                )
            )
            stickerResponse.isNeedUpdateStickerImage = true
        }

        // Runs even when the versions match, so the response always ends up carrying the locally
        // stored download state and order.
        stickerResponse.isDownload = existCategory.isDownload
        stickerResponse.sortOrder = existCategory.sortOrder
    }

    private fun applyCategoryOrder(
        list: Collection<NeoStickerCategoryResponse>,
        categoryId: String,
        order: Int
    ) {
        // Every response with a matching id gets the order, including duplicates.
        list.filter { it.categoryId == categoryId }
            .forEach { it.sortOrder = order }
    }

    @WorkerThread
    fun saveCategory(category: NeoStickerCategoryResponse) {
        // Passes order 0 with the category id, or an empty string when the id is null, before
        // clearing the category's sticker files.
        setCategoryOrder(category.categoryId ?: "", 0)
        deleteStickerFiles(category)
    }

    @WorkerThread
    fun findCategory(categoryId: String): NeoStickerCategoryEntity? {
        // categoryId must be a decimal integer string. parseInt throws NumberFormatException
        // otherwise, including on the empty string that upsertCategory passes for a null id.
        return stickerCategoryDAO.getCategory(Integer.parseInt(categoryId))
    }

    @WorkerThread
    fun mergeCategoryIds(parsedCategoryList: Collection<NeoStickerCategoryResponse>): ArrayList<String> {
        val existingCategoryIds = getCategoryIds()
        // With no stored categories, nothing is merged and an empty list is returned, even if the
        // parsed list has categories.
        if (existingCategoryIds.isEmpty()) {
            return ArrayList()
        }

        val newCategoryIds = ArrayList<String>(existingCategoryIds)
        parsedCategoryList.forEach { stickerResponse ->
            if (!existingCategoryIds.contains(stickerResponse.categoryId)) {
                // New ids go in at sortOrder - 1, clamped to 0..size, in input order, so earlier
                // inserts shift later slots. E.g. stored [10, 20, 30] and new id 40 with sortOrder
                // 2 gives [10, 40, 20, 30]; sortOrder 0 inserts at the front and sortOrder 9
                // appends.
                var pos = stickerResponse.sortOrder - 1
                if (pos < 0) pos = 0 else if (pos >= newCategoryIds.size) pos = newCategoryIds.size
                newCategoryIds.add(pos, stickerResponse.categoryId ?: "")
            }
        }
        return newCategoryIds
    }

    @WorkerThread
    fun getStickerCategoryId(stickerId: String): Int? {
        // Null when no sticker has this id or when its stored categoryId is null.
        return stickerDAO.getSticker(stickerId)?.categoryId
    }

    @WorkerThread
    @DbUpdateResult
    fun saveSticker(
        category: NeoStickerCategoryResponse,
        sticker: NeoStickerResponse
    ): Int {
        // A sticker without an id is not stored and reports RESULT_SKIPPED.
        val response = sticker.stickerId ?: return RESULT_SKIPPED
        // A category id that is not an integer is stored as a null category.
        val newSticker =
            NeoStickerEntity(
                stickerId = response,
                version = sticker.version,
                position = sticker.position,
                categoryId = category.categoryId?.toIntOrNull()
            )

        // A stored sticker goes through resolveStickerUpdate and an unknown one is inserted;
        // insertSticker always reports RESULT_INSERTED.
        return findSticker(response)?.let {
            resolveStickerUpdate(category, newSticker, it)
        } ?: run {
            insertSticker(newSticker)
        }
    }

    @WorkerThread
    fun upsertCategory(category: NeoStickerCategoryResponse) {
        // Updating relies on updateCategory to set isNeedUpdateStickerImage, so call this before
        // saveSticker for the category's stickers.
        val loginCategory = findCategory(category.categoryId ?: "")
        if (loginCategory == null) {
            insertCategory(category)
        } else {
            updateCategory(category, loginCategory)
        }
    }

    @WorkerThread
    fun setCategoryOrder(categoryId: String, order: Int) {
        stickerCategoryDAO.updateDownloadStatusById(categoryId, order)
    }

    @WorkerThread
    fun replaceCategory(stickerCategory: NeoStickerCategoryResponse) {
        // Overwrites the stored row with every field from the response, without the version check
        // that updateCategory makes; a null id becomes an empty string.
        val newCategory =
            NeoStickerCategoryEntity(
                categoryId = stickerCategory.categoryId ?: "",
                version = stickerCategory.version,
                isDownload = stickerCategory.isDownload,
                sortOrder = stickerCategory.sortOrder,
                required = stickerCategory.required,
                isUpdated = stickerCategory._isUpdated,
                displayEndAt = stickerCategory.displayEndAt,
                totalSize = stickerCategory.totalSize,
                count = stickerCategory.count
            )
        stickerCategoryDAO.updateCategory(newCategory)
    }

    @WorkerThread
    fun sortCategories(
        sortedCategoryIds: List<String>,
        stickerCategories: Collection<NeoStickerCategoryResponse>,
    ) {
        // Returns early, touching neither the database nor the responses, when
        // CollectionUtils.isEmpty reports the list empty.
        if (CollectionUtils.isEmpty(sortedCategoryIds)) return

        // Orders are 1-based positions taken from indexOf, so a duplicated id gets its first
        // position each time. E.g. [7, 3] gives 7 order 1 and 3 order 2, written both to the
        // database and to the matching responses.
        sortedCategoryIds.forEach { categoryId ->
            val order = sortedCategoryIds.indexOf(categoryId) + 1
            stickerCategoryDAO.updateSortOrderById(categoryId, order)
            applyCategoryOrder(stickerCategories, categoryId, order)
        }
    }

    @WorkerThread
    fun updateCategoryOrders(categoryList: List<NeoStickerCategoryResponse>) {
        if (CollectionUtils.isEmpty(categoryList)) return

        // Stores each response's own sortOrder, with a null id written as an empty string.
        categoryList.forEach { category ->
            stickerCategoryDAO.updateSortOrderById(category.categoryId ?: "", category.sortOrder)
        }
    }

    companion object {
        /**
         * Values of DbUpdateResult returned by saveSticker.
         */
        const val RESULT_INSERTED = 1
        const val RESULT_UPDATED = 2
        const val RESULT_SKIPPED = 3
    }
}
