/*
 * Gson model of a sticker category. It holds server metadata, a raw list of localized strings and
 * client-only state such as the download status, the sticker list and a completion count.
 * Localized names come from stringsMap, which only buildStringsMap fills. Until it runs,
 * categoryName and categoryDescription return "". Integer flags use 1 for true and are read
 * through boolean properties. The companion recognizes two special category ids.
 */
package com.nhn.android.calendar.core.mobile.model.sticker

import androidx.annotation.WorkerThread
import com.google.gson.annotations.SerializedName
import java.util.Locale

class NeoStickerCategory {
    @SerializedName("id")
    var categoryId: String? = null

    @SerializedName("ver")
    var version = 0

    @SerializedName("required")
    var required: Int = 0

    @SerializedName("size")
    var totalSize: String? = null

    @SerializedName("cnt")
    var count = 0

    /**
     * Raw entries from JSON. Lookups ignore them until buildStringsMap copies them into
     * stringsMap.
     */
    @SerializedName("strings")
    var strings: List<StickerCategoryString>? = null

    /**
     * The entry whose lang equals Locale.US.country. It is used when the requested country has no
     * entry and stays null if no such entry exists.
     */
    private var usStickerCategoryString: StickerCategoryString? = null
    /**
     * Keyed by each entry's lang and looked up by Locale.country, so only the country is matched,
     * not the language.
     */
    private var stringsMap: MutableMap<String, StickerCategoryString> = HashMap()
    val stickerList = arrayListOf<NeoSticker>()
    var downloadStatus: DownloadStatus = DownloadStatus.NOT_YET

    /**
     * isDownloaded is true only for exactly 1. Any other value counts as not downloaded.
     */
    @SerializedName("isDownload")
    var isDownload = 0

    @SerializedName("sortOrder")
    var sortOrder = 0

    /**
     * Same 1/0 convention: markUpdated writes it and hasUpdate reads it.
     */
    @SerializedName("isUpdated")
    var isUpdated = 0

    @SerializedName("needUpdateStickerImage")
    var needUpdateStickerImage = false
    var completeCount = 0

    /**
     * Used by Gson. It leaves stringsMap empty and downloadStatus NOT_YET until a caller changes
     * them.
     */
    constructor()

    constructor(categoryId: String, version: Int, required: Int, totalSize: String, count: Int) {
        this.categoryId = categoryId
        this.version = version
        this.required = required
        this.totalSize = totalSize
        this.count = count
    }

    constructor(categoryId: String) {
        this.categoryId = categoryId
        markUpdated(false)
    }

    constructor(categoryId: String, isUpdated: Boolean) {
        this.categoryId = categoryId
        markUpdated(isUpdated)
    }

    /**
     * strings stays null, so lookups return "" even after buildStringsMap.
     */
    constructor(
        categoryId: String,
        version: Int,
        isDownload: Int,
        sortOrder: Int,
        count: Int,
        totalSize: String,
        required: Int,
        isUpdated: Int,
    ) {
        this.categoryId = categoryId
        this.version = version
        this.isDownload = isDownload
        this.sortOrder = sortOrder
        this.count = count
        this.totalSize = totalSize
        this.required = required
        this.isUpdated = isUpdated
    }

    /**
     * For a Locale with country "JP", the "JP" entry is used if present, otherwise the US entry.
     * If neither exists, the result is null and the callers turn it into "".
     */
    private fun findString(locale: Locale): StickerCategoryString? =
        stringsMap[locale.country] ?: usStickerCategoryString

    fun categoryName(locale: Locale): String = findString(locale)?.name ?: ""

    fun categoryDescription(locale: Locale): String = findString(locale)?.description ?: ""

    val isDownloaded: Boolean
        get() = isDownload == 1

    val isCanceled: Boolean
        get() = downloadStatus == DownloadStatus.CANCEL

    val isDownloading: Boolean
        get() = downloadStatus == DownloadStatus.DOWNLOADING

    val hasUpdate: Boolean
        get() = isUpdated == 1

    @WorkerThread
    fun buildStringsMap() {
        // A null or empty list leaves the current map and the US fallback unchanged. A non-empty
        // list replaces the map, but the US fallback is only overwritten, never cleared.
        strings?.takeIf { it.isNotEmpty() }?.let { stringList ->
            stringsMap = HashMap()
            val usLocale = Locale.US
            stringList.forEach { stickerCategoryString ->
                stringsMap[stickerCategoryString.lang] = stickerCategoryString
                if (stickerCategoryString.lang == usLocale.country) {
                    usStickerCategoryString = stickerCategoryString
                }
            }
        }
    }

    fun markUpdated(isUpdated: Boolean) {
        this.isUpdated = if (isUpdated) 1 else 0
    }

    override fun toString(): String = ("NeoStickerCategory{" +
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
            ", isUpdated=" + isUpdated +
            ", needUpdateStickerImage=" + needUpdateStickerImage +
            ", completeCount=" + completeCount +
            '}')

    companion object {
        const val HISTORY_AND_BOOKMARK_CATEGORY_ID = "0"
        const val MANAGEMENT_CATEGORY_ID = "1000"

        @JvmStatic
        fun isHistoryAndBookmarkCategory(categoryId: String?): Boolean = HISTORY_AND_BOOKMARK_CATEGORY_ID == categoryId

        @JvmStatic
        fun isManagementCategory(categoryId: Int): Boolean = categoryId == MANAGEMENT_CATEGORY_ID.toInt()
    }

    enum class DownloadStatus {
        NOT_YET,
        DOWNLOADING,
        COMPLETE,
        CANCEL
    }
}
