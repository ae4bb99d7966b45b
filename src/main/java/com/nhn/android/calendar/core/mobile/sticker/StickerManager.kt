/*
 * Keeps the local sticker cache in step with the server and answers sticker and category lookups
 * from it. updateStickers runs only while the loader holds no categories. When offline, or on any
 * exception, it syncs from local sources. Otherwise checkServerUpdates fetches the server version
 * into updateChecker, sets preference flags, then either syncs locally or, when the checker
 * reports isAppTooOld, stores the minimum version and syncs from the server. Every sync goes
 * through syncCategories, which writes categories and stickers through dbUpdater, queues image
 * downloads and broadcasts a refresh, while lookups go to the loader.
 */
package com.nhn.android.calendar.core.mobile.sticker

import android.content.Intent
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.nhn.android.calendar.core.common.AppModuleConnectors
import com.nhn.android.calendar.core.common.support.util.CollectionUtils
import com.nhn.android.calendar.core.common.support.util.NetworkUtils
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.datastore.StickerPreference
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerCategoryResponse
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse
import com.nhn.android.calendar.core.mobile.model.sticker.StickerImageStatus
import com.nhn.android.calendar.core.mobile.model.sticker.isDisplayEndPassed
import timber.log.Timber

/**
 * 스티커 서버와의 통신을 담당한다.
 */
class StickerManager @VisibleForTesting constructor(
    private val loader: StickerLoader,
    private val requestManager: StickerRequestManager,
    private val dbUpdater: StickerDbUpdater,
    private val downloader: StickerDownloader,
    private val preference: StickerPreference,
) {

    /**
     * Set by createUpdateChecker and read by applyUpdateFlags, syncLocalWhenUpdated and
     * applyServerUpdate; each reader throws IllegalStateException while it is null, which
     * updateStickers catches and turns into a local sync.
     */
    private var updateChecker: StickerUpdateChecker? = null

    /**
     * Builds every collaborator from the application context, so ContextLocator must already hold
     * it when this runs.
     */
    constructor() : this(
        loader = StickerLoader(ContextLocator.getApplicationContext()),
        requestManager = StickerRequestManager(),
        dbUpdater = StickerDbUpdater(ContextLocator.getApplicationContext()),
        downloader = StickerDownloader(),
        preference = StickerPreference(ContextLocator.getApplicationContext()),
    )

    /**
     * Evaluated on every access, so it reflects the network state at the moment updateStickers
     * reads it.
     */
    private val isOffline: Boolean
        get() = !NetworkUtils.isNetworkConnected(ContextLocator.getApplicationContext())

    private fun refreshLocalCache() {
        loader.preloadRevisions()
    }

    /**
     * Does nothing unless the checker reports isAppTooOld; only then is minVersion saved as the
     * sticker version and a server sync run.
     */
    private fun applyServerUpdate() {
        val checker = checkNotNull(updateChecker) { "createUpdateChecker() must be called first" }
        if (!checker.isAppTooOld()) {
            return
        }

        preference.setNeoStickerVersion(checker.minVersion)
        syncCategories(localOnly = false)
    }

    /**
     * Order matters: revisions are preloaded first, category ids are merged before any category is
     * written, each category is upserted before its stickers are attached, and sorting and the
     * refresh broadcast come only after every category is done. A null or empty category list ends
     * the sync with no broadcast.
     */
    @WorkerThread
    private fun syncCategories(localOnly: Boolean) {
        refreshLocalCache()

        val categories = loadCategories(localOnly)
        // The null test after isEmpty lets the compiler treat categories as non-null below.
        if (CollectionUtils.isEmpty(categories) || categories == null) {
            return
        }

        // The merged ids are kept for sortCategories after the loop.
        val validCategoryIds = dbUpdater.mergeCategoryIds(categories)
        categories.forEach { category ->
            val stickers = loadStickers(category, localOnly)
            cacheCategory(category)
            attachStickers(category, stickers)
        }

        dbUpdater.sortCategories(validCategoryIds, categories)
        notifyStickersLoaded()
    }

    private fun fallbackToLocal() {
        syncCategories(localOnly = true)
    }

    /**
     * Returns true only when a local sync ran, which tells checkServerUpdates to skip
     * applyServerUpdate.
     */
    private fun syncLocalWhenUpdated(): Boolean {
        val checker = checkNotNull(updateChecker) { "createUpdateChecker() must be called first" }
        if (!checker.isUpdatable()) {
            return false
        }
        fallbackToLocal()
        return true
    }

    private fun loadStickers(
        category: NeoStickerCategoryResponse,
        localOnly: Boolean,
    ): Collection<NeoStickerResponse>? {
        return loader.loadStickers(category, localOnly)
    }

    private fun loadCategories(localOnly: Boolean): Collection<NeoStickerCategoryResponse>? {
        return loader.loadCategories(localOnly)
    }

    /**
     * The last three steps read the updateChecker set by the first, so this order is required.
     * When the checker is neither updatable nor reports isAppTooOld, no sync and no refresh
     * happen. Exceptions, including a failed version fetch, propagate to updateStickers.
     */
    @WorkerThread
    private fun checkServerUpdates() {
        createUpdateChecker()
        applyUpdateFlags()
        if (syncLocalWhenUpdated()) {
            return
        }
        applyServerUpdate()
    }

    /**
     * Broadcasts the REFRESH intent, logs the loaded event and calls reset on the default
     * connector, in that order.
     */
    private fun notifyStickersLoaded() {
        AppModuleConnectors.Default.run {
            handleIntent(Intent("com.nhn.android.calendar.intent.action.REFRESH"))
            log(StickerEvent.StickerLoadedCompleted())
            reset()
        }
    }

    /**
     * Flags change only when the saved version is outdated. The two flags are set independently of
     * each other, and latestVersion is then stored through setStickerCategoryCount.
     */
    private fun applyUpdateFlags() {
        val checker = checkNotNull(updateChecker) { "createUpdateChecker() must be called first" }
        if (!checker.isSavedVersionOutdated()) {
            return
        }
        if (checker.isNewerVersionAvailable()) {
            preference.setHasNewStickerCategory(true)
        }
        if (checker.hasSavedVersion()) {
            preference.setHasUpdateStickerCategory(true)
        }
        preference.setStickerCategoryCount(checker.latestVersion)
    }

    /**
     * Performs the version request; the returned version and count, with preference, become the
     * new updateChecker, replacing any earlier one.
     */
    private fun createUpdateChecker() {
        requestManager.fetchStickerCategoryVersion().run {
            updateChecker = StickerUpdateChecker(version, count, preference)
        }
    }

    /**
     * Maps the sticker to its category id, then to the loaded category; a missing id or category
     * yields false.
     */
    fun isCategoryHidden(stickerId: String): Boolean {
        val categoryId = dbUpdater.getStickerCategoryId(stickerId)
        return categoryId?.let { findCategory(it.toString()) }?.isDisplayEndPassed ?: false
    }

    /**
     * Yields false when the sticker has no category id or the category is not loaded.
     */
    fun isCategoryActive(stickerId: String): Boolean {
        return dbUpdater.getStickerCategoryId(stickerId)
            ?.let { findCategory(it.toString()) }
            ?.hasIpResource ?: false
    }

    /**
     * Compares the loaded sticker's version with the stored revision; for example, version 3
     * against a stored 2 gives true. A sticker that is not found gives false.
     */
    fun hasNewerSticker(stickerId: Int): Boolean {
        val sticker = findSticker(stickerId) ?: return false
        return sticker.version > getStoredStickerVersion(stickerId)
    }

    /**
     * Once the category is found, categoryId must be numeric, because toInt throws
     * NumberFormatException otherwise.
     */
    fun hasNewerCategory(categoryId: String): Boolean {
        val category = findCategory(categoryId) ?: return false
        return category.version > getStoredCategoryVersion(categoryId.toInt())
    }

    fun hasNewStickerCategory(): Boolean = preference.hasNewStickerCategory()

    val isNotLoaded: Boolean
        get() = !loader.hasCategories()

    /**
     * Mutates the passed category in place, marking it complete and every sticker DOWNLOADED. It
     * then persists the order with the download flag, using "" when categoryId is null.
     */
    @WorkerThread
    fun markDownloaded(data: NeoStickerCategoryResponse) {
        data.downloadStatus = NeoStickerCategoryResponse.DownloadStatus.COMPLETE
        data.isDownload = 1
        data.stickerList.forEach { sticker -> sticker.imageStatus = StickerImageStatus.DOWNLOADED }
        dbUpdater.setCategoryOrder(data.categoryId ?: "", data.isDownload)
    }

    fun setHasNewStickerCategory(state: Boolean) {
        preference.setHasNewStickerCategory(state)
    }

    /**
     * Clears the updated marker on the object before replaceCategory, so the stored copy carries
     * 0.
     */
    @WorkerThread
    fun resetCategory(data: NeoStickerCategoryResponse) {
        data.apply { _isUpdated = 0 }
        dbUpdater.replaceCategory(data)
    }

    @WorkerThread
    fun saveAllCategories() {
        val categories = all
        dbUpdater.updateCategoryOrders(categories)
    }

    @WorkerThread
    fun updateStickers() {
        // Once the loader holds categories this returns at once, so a later call never refreshes.
        if (!isNotLoaded) {
            return
        }

        if (isOffline) {
            Timber.tag(TAG).i("[스티커] 네트워크 미연결로 서버 갱신을 건너뛰고 내장 리소스로 폴백함")
            fallbackToLocal()
            return
        }

        try {
            checkServerUpdates()
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "[스티커] 서버 스티커 캐시 갱신에 실패해 내장 리소스로 폴백함")
            fallbackToLocal()
        }
    }

    /**
     * Resets the download fields on the passed object to not-yet values before saving it.
     */
    @WorkerThread
    fun initCategory(data: NeoStickerCategoryResponse) {
        data.apply {
            downloadStatus = NeoStickerCategoryResponse.DownloadStatus.NOT_YET
            isDownload = 0
            completeCount = 0
        }

        dbUpdater.saveCategory(data)
    }

    @WorkerThread
    fun startDownload(stickerCategory: NeoStickerCategoryResponse) {
        downloader.downloadCategory(stickerCategory)
    }

    @WorkerThread
    fun cancelDownload(stickerCategory: NeoStickerCategoryResponse) {
        downloader.cancelDownloads(stickerCategory)
    }

    /**
     * visibleCategories builds a fresh list, so the placeholders leave the loader's data
     * unchanged. For example, visible [A, B] becomes ["0", A, B, "1000"], with the last entry
     * carrying hasNewStickerCategory.
     */
    fun getCategoriesWithDefaults(): List<NeoStickerCategoryResponse> {
        return visibleCategories
            .apply {
                add(0, NeoStickerCategoryResponse("0"))
                add(NeoStickerCategoryResponse("1000", hasNewStickerCategory()))
            }
    }

    /**
     * An index inside the list returns that category's id, or "" when the id is null. Any other
     * index, or a failed read, returns index + 1 as text: index 5 with three categories gives "6",
     * and index -1 gives "0".
     */
    fun getCategoryIdAt(index: Int): String {
        val list = all
        return if (index >= 0 && list.size > index) {
            try {
                list[index].categoryId ?: ""
            } catch (e: Exception) {
                Timber.w(e, e.message)
                (index + 1).toString()
            }
        } else (index + 1).toString()
    }

    fun getStickerName(stickerId: Int): String? {
        return findSticker(stickerId)?.let { sticker -> StickerUtils.getName(sticker) }
    }

    fun getStoredCategoryVersion(categoryId: Int): Int = loader.getCategoryRevision(categoryId)

    fun getStoredStickerVersion(stickerId: Int): Int = loader.getStickerRevision(stickerId)

    fun findCategory(categoryId: String): NeoStickerCategoryResponse? = loader.getCategory(categoryId)

    /**
     * Keeps only categories that are downloaded and not past their display end; returns a new
     * empty list when all is empty.
     */
    @get:Synchronized
    val visibleCategories: ArrayList<NeoStickerCategoryResponse>
        get() {
            val list = ArrayList<NeoStickerCategoryResponse>()
            val categories = all
            if (CollectionUtils.isEmpty(categories)) {
                return list
            }

            categories.forEach { category ->
                if (category.isDownloaded && !category.isDisplayEndPassed) {
                    list.add(category)
                }
            }
            return list
        }

    /**
     * Read from the loader on every access.
     */
    val all: List<NeoStickerCategoryResponse>
        get() = loader.getCategories()

    /**
     * Unlike visibleCategories, this keeps categories that are not downloaded; only display-end
     * filtering applies.
     */
    fun getNonHiddenCategories(): List<NeoStickerCategoryResponse> {
        val result: MutableList<NeoStickerCategoryResponse> = ArrayList()
        all.forEach { category ->
            if (!category.isDisplayEndPassed) {
                result.add(category)
            }
        }
        return result
    }

    val downloadRequests: Map<Long, StickerDownloadRequestInfo>
        get() = downloader.requestInfos

    @WorkerThread
    fun findSticker(stickerId: Int): NeoStickerResponse? = loader.getSticker(stickerId)

    fun findStickerById(stickerId: String): NeoStickerResponse? {
        // A non-numeric id gives null without any lookup.
        val stickerIdInt = stickerId.toIntOrNull()
        return stickerIdInt?.let { findSticker(it) }
    }

    /**
     * Lookup order: null for default stickers; then the revision-mapped id must match a loaded
     * sticker; then a drawable resource if one exists, else a local file, else a URL string.
     */
    @WorkerThread
    fun getStickerResource(stickerId: Int): Any? {
        if (StickerUtils.isDefaultSticker(stickerId)) {
            return null
        }

        val id = StickerUtils.revisionStickerId(stickerId)
        findSticker(id) ?: return null
        val res = StickerUtils.getStickerDrawableRes(id)

        return if (StickerUtils.isExitsRes(res)) {
            res
        } else if (StickerUtils.existsFile(id)) {
            StickerUtils.getStickerFile(id.toString())
        } else {
            StickerUtils.getStickerUrl(id.toString())
        }
    }

    /**
     * Returns the category's ipCode only when the category has an IP resource and the code is not
     * "none"; any missing step gives null.
     */
    fun getStickerLink(stickerId: String): String? {
        val categoryId = dbUpdater.getStickerCategoryId(stickerId)
        if (categoryId != null) {
            val category = findCategory(categoryId.toString())
            return category?.takeIf { it.hasIpResource }
                ?.ipCode
                ?.takeIf { it != "none" }
        }
        return null
    }

    /**
     * Resolves like getStickerResource but skips the findSticker check, so an unknown id still
     * yields a file or URL.
     */
    fun getStickerResourceUnchecked(stickerId: Int): Any? {
        if (StickerUtils.isDefaultSticker(stickerId)) {
            return null
        }

        val id = StickerUtils.revisionStickerId(stickerId)
        val res = StickerUtils.getStickerDrawableRes(id)

        return if (StickerUtils.isExitsRes(res)) {
            res
        } else if (StickerUtils.existsFile(id)) {
            StickerUtils.getStickerFile(id.toString())
        } else {
            StickerUtils.getStickerUrl(id.toString())
        }
    }

    fun getStickerVersion(stickerId: Int): Int {
        val sticker = findSticker(stickerId)
        // 0 when the sticker is not loaded.
        return sticker?.version ?: 0
    }

    private fun cacheCategory(category: NeoStickerCategoryResponse) {
        dbUpdater.upsertCategory(category)
    }

    /**
     * A null or empty sticker list is logged and skipped, so the category gets no stickers and no
     * downloads.
     */
    private fun attachStickers(
        category: NeoStickerCategoryResponse,
        stickers: Collection<NeoStickerResponse>?,
    ) {
        if (CollectionUtils.isEmpty(stickers)) {
            Timber.tag(TAG).w(
                "[스티커] 카테고리의 스티커 목록이 비어 DB 갱신과 이미지 다운로드를 건너뜀. categoryId=" +
                    category.categoryId.orEmpty(),
            )
            return
        }

        stickers?.forEach { sticker ->
            category.stickerList.add(sticker)

            // Every sticker is appended to the category before it is saved, whatever saveSticker
            // returns.
            val updateState = dbUpdater.saveSticker(category, sticker)
            // 저장 결과가 2일 때만 스티커 이미지를 내려받는다
            if (updateState == 2) {
                sticker.stickerId?.let { stickerId -> downloader.download(stickerId) }
            }
        }
    }

    companion object {
        private const val TAG = "StickerManager"

        /**
         * Lazily built on first access. The no-arg constructor needs
         * ContextLocator.getApplicationContext().
         */
        private val lazyInstance: StickerManager by lazy { StickerManager() }

        /**
         * Returns the same instance on every call; Kotlin's default lazy mode is synchronized, so
         * concurrent first calls build it once.
         */
        @JvmStatic
        fun getInstance(): StickerManager = lazyInstance
    }
}
