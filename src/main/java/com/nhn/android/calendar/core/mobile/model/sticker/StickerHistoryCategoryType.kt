/*
 * Names two history categories by stored string key; `findBy` maps a key back to its entry.
 */
package com.nhn.android.calendar.core.mobile.model.sticker

enum class StickerHistoryCategoryType(val key: String) {
    LATEST_USED("latest_used"),
    BOOKMARK("bookmark"),
    ;

    companion object {

        @JvmStatic
        fun findBy(key: String): StickerHistoryCategoryType {
            return entries.find { category ->
                category.key == key
            } ?: LATEST_USED
        }
    }
}
