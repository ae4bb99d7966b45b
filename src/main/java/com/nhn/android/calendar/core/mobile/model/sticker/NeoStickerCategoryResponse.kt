/*
 * Holds a sticker category as read from JSON by Gson, together with client-side state such as
 * download progress and the loaded stickers. Localized text arrives in `strings`, and
 * `updateStringsMap` must run after it is set: only then do `getName`, `getDescription` and
 * `getArtist` find an entry. Lookup is by the locale's country and falls back to the "US" entry.
 * Before `updateStringsMap` runs, all three return "". Server flags are kept as ints, and the
 * boolean properties treat only the value 1 as true.
 */
package com.nhn.android.calendar.core.mobile.model.sticker

import androidx.annotation.WorkerThread
import com.google.gson.annotations.SerializedName
import java.util.Locale

class NeoStickerCategoryResponse {

    /**
     * Only CANCEL and DOWNLOADING are tested here, by `isCanceled` and `isDownloading`.
     */
    enum class DownloadStatus {
        NOT_YET, DOWNLOADING, COMPLETE, CANCEL
    }

    /**
     * The setter is private, so the id is set only by the constructors or by Gson reflection.
     */
    @SerializedName("id")
    var categoryId: String? = null
        private set

    @SerializedName("ver")
    var version = 0

    @SerializedName("required")
    var required = 0

    @SerializedName("size")
    var totalSize: String? = null

    @SerializedName("cnt")
    var count = 0

    @SerializedName("strings")
    var strings: List<StickerCategoryString>? = null

    /**
     * Fallback text is taken from the entry whose lang is "US". It stays null until
     * `updateStringsMap` finds such an entry.
     */
    private var usStickerCategoryString: StickerCategoryString? = null
    /**
     * Keyed by `StickerCategoryString.lang`. It starts empty, so any lookup before
     * `updateStringsMap` falls through to the null US fallback.
     */
    private var stringsMap: MutableMap<String, StickerCategoryString> = HashMap()
    val stickerList: ArrayList<NeoStickerResponse> = ArrayList()

    var downloadStatus = DownloadStatus.NOT_YET

    /**
     * Only 1 counts as downloaded in `isDownloaded`; 0, 2 or any other value reads as false.
     */
    @SerializedName("isDownload")
    var isDownload = 0

    @SerializedName("sortOrder")
    var sortOrder = 0

    @SerializedName(value = "ipResource")
    var ipResource = 0

    /**
     * When the JSON omits this or sends null, `ipCode` returns `DEFAULT_IP_CODE` ("none").
     */
    @SerializedName(value = "ipCode")
    private var _ipCode: String? = null
    val ipCode: String
        get() = _ipCode ?: DEFAULT_IP_CODE

    /**
     * Only 1 counts as updated in `isUpdated`. `setUpdatedFlag` writes 1 or 0, but this public
     * field and the last constructor accept any int.
     */
    @SerializedName(value = "isUpdated")
    var _isUpdated = 0

    @SerializedName(value = "needUpdateStickerImage")
    var isNeedUpdateStickerImage = false

    @SerializedName(value = "displayEndAt")
    var displayEndAt: String? = null

    var completeCount = 0

    /**
     * Leaves every field at its default. Gson uses this no-arg constructor before filling fields
     * from JSON.
     */
    constructor()

    constructor(
        id: String,
        version: Int,
        required: Int,
        stickerListSize: String,
        stickerListCount: Int
    ) {
        categoryId = id
        this.version = version
        this.required = required
        totalSize = stickerListSize
        count = stickerListCount
    }

    constructor(id: String) {
        categoryId = id
        // Writes 0 explicitly, which is the same as the field's default.
        setUpdatedFlag(false)
    }

    constructor(id: String, isUpdated: Boolean) {
        categoryId = id
        setUpdatedFlag(isUpdated)
    }

    constructor(
        categoryId: String,
        version: Int,
        isDownload: Int,
        sortOrder: Int,
        count: Int,
        totalSize: String,
        required: Int,
        isUpdated: Int
    ) {
        this.categoryId = categoryId
        this.version = version
        this.isDownload = isDownload
        this.sortOrder = sortOrder
        this.count = count
        this.totalSize = totalSize
        this.required = required
        // The raw int is stored unchanged; for example 2 makes `isUpdated` false.
        _isUpdated = isUpdated
    }

    fun setIpCode(value: String) {
        _ipCode = value
    }

    fun setUpdatedFlag(value: Boolean) {
        _isUpdated = if (value) {
            1
        } else {
            0
        }
    }

    /**
     * A missing entry or a null artist both give "", so callers only need an emptiness check.
     */
    fun getArtist(locale: Locale): String {
        val artistString: StickerCategoryString = findStringByLocale(locale)
            ?: return ""

        return artistString.artist ?: ""
    }

    /**
     * 지정한 로케일로 저장된 스티커의 설명을 가져옵니다.
     *
     * @return 설명
     */
    fun getDescription(locale: Locale): String {
        val description = findStringByLocale(locale)
            ?: return ""

        return description.description
    }

    /**
     * 지정한 로케일로 저장된 스티커의 이름을 가져옵니다.
     *
     * @return 이름
     */
    fun getName(locale: Locale): String {
        val name = findStringByLocale(locale)
            ?: return ""

        return name.name
    }

    val isDownloaded: Boolean
        get() = isDownload == 1
    val isCanceled: Boolean
        get() = downloadStatus == DownloadStatus.CANCEL
    val isDownloading: Boolean
        get() = downloadStatus == DownloadStatus.DOWNLOADING

    /**
     * Matches on `locale.country`, not on the language. For example, Locale.KOREA gives "KR",
     * while a language-only locale gives "" and falls back to the US entry.
     */
    private fun findStringByLocale(locale: Locale): StickerCategoryString? {
        val stickerCategoryString = stringsMap[locale.country]
        if (stickerCategoryString == null) {
            return usStickerCategoryString
        }

        return stickerCategoryString
    }

    override fun toString(): String {
        return "NeoStickerCategory{" +
            "categoryId='" + categoryId + '\'' +
            ", version=" + version +
            ", required=" + required +
            ", totalSize='" + totalSize + '\'' +
            ", count=" + count +
            ", strings=" + strings +
            ", usStickerCategoryString=" + usStickerCategoryString +
            ", stringsMap=" + stringsMap +
            ", stickerList=" + stickerList +
            ", downloadStatus=" + downloadStatus +
            ", isDownload=" + isDownload +
            ", sortOrder=" + sortOrder +
            ", ipResource=" + ipResource +
            ", ipCode=" + ipCode +
            ", isUpdated=" + _isUpdated +
            ", needUpdateStickerImage=" + isNeedUpdateStickerImage +
            ", displayEndAt=" + displayEndAt +
            ", completeCount=" + completeCount +
            '}'
    }

    val hasIpResource: Boolean
        get() = ipResource == 1

    val isUpdated: Boolean
        get() = _isUpdated == 1

    @WorkerThread
    fun updateStringsMap() {
        // A null or empty list returns early and keeps the map and fallback from any earlier call.
        if (strings == null || strings!!.isEmpty()) {
            return
        }
        // Replaces the map, so entries from a previous `strings` list do not remain.
        stringsMap = HashMap()
        for (string in strings!!) {
            // If two entries share a lang, the later one wins.
            stringsMap[string.lang] = string
            // `Locale.US.country` is "US".
            if (string.lang == Locale.US.country) {
                usStickerCategoryString = string
            }
        }
    }

    companion object {
        const val HISTORY_AND_BOOKMARK_CATEGORY_ID: String = "0"
        const val MANAGEMENT_CATEGORY_ID: String = "1000"
        const val DEFAULT_IP_CODE: String = "none"

        @JvmStatic
        fun isHistoryAndBookmarkCategory(categoryId: String?): Boolean {
            return categoryId == HISTORY_AND_BOOKMARK_CATEGORY_ID
        }

        @JvmStatic
        fun isManagementCategory(categoryId: Int): Boolean {
            return categoryId == MANAGEMENT_CATEGORY_ID.toInt()
        }
    }
}
