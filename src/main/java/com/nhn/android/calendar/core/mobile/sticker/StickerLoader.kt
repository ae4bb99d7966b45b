/*
 * Keeps in-memory caches of sticker and category responses keyed by id strings. It fills them from
 * StickerJsonParser and merges in stored state from StickerDbUpdater and StickerPreference.
 * loadCategories builds and sorts the category list and stamps each entry with stored download and
 * update flags, and loadStickers caches one category's stickers. preloadRevisions records
 * bundled-resource versions that the revision getters report. getSticker falls back from the cache
 * to an empty default placeholder and then to the DAO. The maps are plain HashMaps, and only
 * sortCategories and loadCategories are synchronized.
 */
package com.nhn.android.calendar.core.mobile.sticker

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.sticker.dao.StickerDAO
import com.nhn.android.calendar.core.mobile.database.sticker.model.NeoStickerCategoryEntity
import com.nhn.android.calendar.core.mobile.datastore.StickerPreference
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerCategoryResponse
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse
import com.nhn.android.calendar.core.mobile.model.sticker.StickerImageStatus
import timber.log.Timber

class StickerLoader @VisibleForTesting constructor(
    private val stickerDao: StickerDAO,
    private val jsonParser: StickerJsonParser,
    private val dbUpdater: StickerDbUpdater,
    private val preference: StickerPreference
) {

    constructor(context: Context) : this(
        DatabaseFactory.stickerDAO(),
        StickerJsonParser(),
        StickerDbUpdater(context),
        StickerPreference(context)
    )

    /**
     * Keyed by sticker id string; filled by loadStickers and lazily by getSticker.
     */
    private val stickerCache: MutableMap<String, NeoStickerResponse> = HashMap()
    /**
     * Both revision maps hold bundled-resource versions and are filled only by preloadRevisions;
     * the getters return -1 for ids never recorded.
     */
    private val categoryRevisions: MutableMap<String, Int> = HashMap()
    private val stickerRevisions: MutableMap<String, Int> = HashMap()
    private val categoryCache: MutableMap<String, NeoStickerCategoryResponse> = HashMap()
    /**
     * loadCategories replaces this list wholesale, and getCategories sorts it in place and returns
     * the live list itself.
     */
    private var categories: MutableList<NeoStickerCategoryResponse> = ArrayList()

    private fun isDefaultSticker(stickerId: Int): Boolean {
        return StickerUtils.isDefaultSticker(stickerId)
    }

    private fun getImageStatus(categoryId: String): StickerImageStatus {
        return if (StickerUtils.isResourceCategory(categoryId)) {
            StickerImageStatus.RESOURCE
        } else {
            StickerImageStatus.DOWNLOADED
        }
    }

    @Synchronized
    private fun sortCategories() {
        categories.sortWith(StickerCategoryComparator())
    }

    private fun applyCategoryEntity(response: NeoStickerCategoryResponse, entity: NeoStickerCategoryEntity?) {
        // A stored row wins. Without one, isDownload copies required, so a required category with
        // no row counts as downloaded.
        if (entity != null) {
            response.isDownload = entity.isDownload
            return
        }
        response.isDownload = response.required
    }

    private fun applyStoredCategory(response: NeoStickerCategoryResponse) {
        // A null category id is looked up as the empty string.
        val entity = dbUpdater.findCategory(response.categoryId ?: "")
        applyCategoryEntity(response, entity)
        applyCategoryRevision(response, entity)
    }

    private fun applyCategoryRevision(response: NeoStickerCategoryResponse, entity: NeoStickerCategoryEntity?) {
        // Without a stored row the updated flag follows the pending-update preference. With a row,
        // for example, server version 3 against stored 2 also takes the preference, while 2
        // against 2 keeps the stored flag.
        if (entity == null) {
            response._isUpdated = if (preference.hasUpdateStickerCategory()) 1 else 0
            return
        }
        // A server version above the stored version takes the pending-update preference;
        // otherwise the stored updated flag is kept.
        if (response.version > entity.version) {
            response._isUpdated = if (preference.hasUpdateStickerCategory()) 1 else 0
            return
        }
        response._isUpdated = entity.isUpdated
    }

    fun getCategoryRevision(categoryId: Int): Int {
        return categoryRevisions[categoryId.toString()] ?: -1
    }

    fun getStickerRevision(stickerId: Int): Int {
        return stickerRevisions[stickerId.toString()] ?: -1
    }

    fun getSticker(stickerId: Int): NeoStickerResponse? {
        // Every lookup and cache key uses the revision id, so callers may pass either form.
        val revisionId = StickerUtils.revisionStickerId(stickerId)
        val response = stickerCache[revisionId.toString()]
        if (response != null) {
            return response
        }
        if (isDefaultSticker(revisionId)) {
            // Default stickers get a cached empty response, so later calls never reach the DAO for
            // them.
            val empty = NeoStickerResponse()
            stickerCache[revisionId.toString()] = empty
            return empty
        }
        val entity = stickerDao.getStickerResponse(revisionId)
        // A DAO miss is not cached, so the next call queries the database again.
        if (entity != null) stickerCache[revisionId.toString()] = entity
        return entity
    }

    fun getCategory(categoryId: String): NeoStickerCategoryResponse? {
        return categoryCache[categoryId]
    }

    fun getCategories(): List<NeoStickerCategoryResponse> {
        sortCategories()
        return categories
    }

    fun hasCategories(): Boolean {
        return categories.isNotEmpty()
    }

    fun preloadRevisions() {
        // Reads only the bundled resource. Empty or failed metadata leaves both revision maps
        // untouched.
        val fetchedCategories: Collection<NeoStickerCategoryResponse>? = jsonParser.getCategories(true)
        if (fetchedCategories == null || fetchedCategories.isEmpty()) {
            return
        }
        for (entry in fetchedCategories) {
            val categoryId = entry.categoryId ?: ""
            // Later entries overwrite earlier ones with the same id, and a null id is recorded
            // under the empty string.
            categoryRevisions[categoryId] = entry.version
            val stickers: Collection<NeoStickerResponse>? = jsonParser.getStickers(categoryId, true)
            if (stickers == null || stickers.isEmpty()) {
                Timber.w("[스티커] 내장 리소스 스티커 목록이 비어 이 카테고리의 로컬 버전 수집을 건너뜀. categoryId=$categoryId")
                // Skips only this category, so later categories still get their revisions recorded.
                continue
            }
            for (sticker in stickers) {
                // Stickers with a null id get no revision entry.
                sticker.stickerId?.let {
                    stickerRevisions[it] = sticker.version
                }
            }
        }
    }

    @Synchronized
    fun loadCategories(isRawResourceFetch: Boolean): List<NeoStickerCategoryResponse> {
        val parsed: MutableList<NeoStickerCategoryResponse> = ArrayList()
        val fetchedCategories: Collection<NeoStickerCategoryResponse>? = jsonParser.getCategories(isRawResourceFetch)
        // On failure this returns a fresh empty list and leaves categories, categoryCache and the
        // preference as they were.
        if (fetchedCategories == null || fetchedCategories.isEmpty()) {
            Timber.w("[스티커] 카테고리 메타가 비어 스티커 목록을 만들지 못함. fromResource=${isRawResourceFetch}")
            return parsed
        }
        for (entry in fetchedCategories) {
            entry.updateStringsMap()
            applyStoredCategory(entry)
            // Duplicate ids overwrite each other in the cache, but every entry still goes into the
            // returned list.
            categoryCache[entry.categoryId ?: ""] = entry
            parsed.add(entry)
        }
        // This must follow the loop, because applyCategoryRevision reads the flag for each entry.
        // Clearing it earlier would make every new or upgraded category read 0.
        preference.setHasUpdateStickerCategory(false)
        parsed.sortWith(StickerCategoryComparator())
        // categories becomes a separate copy, so sorting it later does not reorder the list
        // returned to this caller.
        categories = ArrayList(parsed)
        return parsed
    }

    fun loadStickers(category: NeoStickerCategoryResponse, fromResource: Boolean): Collection<NeoStickerResponse>? {
        val categoryId = category.categoryId ?: ""
        val fetchedStickers: Collection<NeoStickerResponse>? = jsonParser.getStickers(categoryId, fromResource)
        // Null and empty results pass straight through, and category.count is left unchanged.
        if (fetchedStickers == null || fetchedStickers.isEmpty()) {
            return fetchedStickers
        }
        for (entry in fetchedStickers) {
            // Each sticker is marked RESOURCE or DOWNLOADED by whether its category id is a
            // bundled resource category.
            entry.imageStatus = getImageStatus(category.categoryId ?: "")
            entry.stickerId?.let {
                stickerCache[it] = entry
            }
        }
        // The count is the full fetched size, which includes stickers with null ids that were not
        // cached.
        category.count = fetchedStickers.size
        return fetchedStickers
    }
}
