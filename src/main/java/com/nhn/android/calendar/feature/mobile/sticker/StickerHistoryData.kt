/*
 * Holds the two sticker history lists, recently used and bookmarked, as mutable fields that start
 * empty.
 */
package com.nhn.android.calendar.feature.mobile.sticker

import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse

internal data class StickerHistoryData(
    var latestUsedStickers: List<NeoStickerResponse> = emptyList(),

    var bookmarkStickers: List<NeoStickerResponse> = emptyList(),
)
