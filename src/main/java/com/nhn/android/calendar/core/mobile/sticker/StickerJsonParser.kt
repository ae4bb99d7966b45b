/*
 * Loads sticker category metadata and per-category sticker lists, either from bundled raw
 * resources through StickerRawResourceParser or from the network through StickerRequestManager.
 * Both public getters turn any exception into a logged error and a null result, so callers cannot
 * tell a failure from a missing list.
 */
package com.nhn.android.calendar.core.mobile.sticker

import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerCategoryResponse
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse
import java.io.Reader
import timber.log.Timber

class StickerJsonParser {

    /**
     * Only the network branches (isRevisionFetch or isRawResourceFetch false) use this request
     * manager.
     */
    private val requestManager: StickerRequestManager = StickerRequestManager()

    private fun fetchCategories(): Collection<NeoStickerCategoryResponse>? {
        return requestManager.fetchStickerCategories()
    }

    private fun fetchStickers(categoryId: String): Collection<NeoStickerResponse>? {
        return requestManager.fetchStickers(categoryId)
    }

    @VisibleForTesting
    fun parseStickers(reader: Reader): Collection<NeoStickerResponse>? {
        return StickerRawResourceParser.parseStickerCategory(reader)
    }

    @WorkerThread
    fun getStickers(categoryId: String, isRevisionFetch: Boolean): Collection<NeoStickerResponse>? {
        // A true flag reads the bundled resource for this category; false asks the server. Any
        // exception in either path is logged with both arguments and becomes null.
        return try {
            if (isRevisionFetch) {
                StickerRawResourceParser.loadCategoryStickers(categoryId)
            } else {
                fetchStickers(categoryId)
            }
        } catch (e: Exception) {
            Timber.e(e, "[스티커] 스티커 목록 조회/파싱 실패함. categoryId=$categoryId, fromResource=$isRevisionFetch")
            null
        }
    }

    @VisibleForTesting
    fun parseCategories(reader: Reader): Collection<NeoStickerCategoryResponse>? {
        return StickerRawResourceParser.parseCategoryMetaData(reader)
    }

    @WorkerThread
    fun getCategories(isRawResourceFetch: Boolean): Collection<NeoStickerCategoryResponse>? {
        return try {
            if (isRawResourceFetch) {
                StickerRawResourceParser.parseCategoryMetaFile()
            } else {
                fetchCategories()
            }
        } catch (e: Exception) {
            Timber.e(e, "[스티커] 카테고리 메타 조회/파싱 실패함. fromResource=${isRawResourceFetch}")
            null
        }
    }
}
