/*
 * Stores sticker state in the preferences file named "Naver": the last history category type, the
 * installed category count, the neo sticker version, the new-category and updated-category flags,
 * and whether the bookmark tooltip was shown. Each value has its own setter and getter, and this
 * class never reads one value to work out another.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.content.Context
import javax.inject.Inject

class StickerPreference @Inject constructor(
    context: Context,
) : BasePreferences(context, "Naver") {

    companion object {
        private const val hasNewCategoryKey = "hasNewStickerCategory"
        private const val hasUpdateCategoryKey = "hasUpdateStickerCategory"
        private const val categoryCountKey = "stickerCategoryCount"
        private const val neoStickerVersionKey = "neoStickerVersion"

        private const val lastCategoryTypeKey = "stickerHistoryLastCategoryType"
        private const val bookmarkTooltipKey = "isShownStickerBookmarkCategoryTooltip"
    }

    // MARK: - 스티커기록
    fun setLastCategoryType(type: String) {
        putString(lastCategoryTypeKey, type)
    }

    fun getLastCategoryType(): String {
        // Returns an empty string when no type has been saved yet.
        return getString(lastCategoryTypeKey, "")
    }

    fun setStickerCategoryCount(count: Int) {
        putInt(categoryCountKey, count)
    }

    // MARK: - 책갈피
    fun setHasNewStickerCategory(isNew: Boolean) {
        putBoolean(hasNewCategoryKey, isNew)
    }

    /**
     * 나우 스티커 책갈피 카테고리에 대한 새로운 카테고리 유무
     */
    fun hasNewStickerCategory(): Boolean {
        // Stays false until setHasNewStickerCategory(true) is called. Callers lower it again with
        // false.
        return getBoolean(hasNewCategoryKey, false)
    }

    fun setHasUpdateStickerCategory(hasUpdate: Boolean) {
        putBoolean(hasUpdateCategoryKey, hasUpdate)
    }

    fun hasUpdateStickerCategory(): Boolean {
        return getBoolean(hasUpdateCategoryKey, false)
    }

    fun setNeoStickerVersion(version: Int) {
        putInt(neoStickerVersionKey, version)
    }

    /**
     * 현재나우스티커 최신버전.
     */
    fun getNeoStickerVersion(): Int {
        // 0 means no version has been stored yet.
        return getInt(neoStickerVersionKey, 0)
    }

    fun isBookmarkTooltipShown(): Boolean {
        return getBoolean(bookmarkTooltipKey, false)
    }

    fun markBookmarkTooltipShown() {
        putBoolean(bookmarkTooltipKey, true)
    }

    fun clearBookmarkTooltip() {
        // Writes false instead of removing the key, so isBookmarkTooltipShown reports false again
        // afterwards.
        putBoolean(bookmarkTooltipKey, false)
    }

    /**
     * 현재 설치되어있는 나우 스티커 카테고리 개수
     */
    fun getStickerCategoryCount(): Int {
        // Returns 0 until setStickerCategoryCount has run.
        return getInt(categoryCountKey, 0)
    }
}
