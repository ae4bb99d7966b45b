/*
 * Mutable holder for a sticker history: recently used stickers and bookmarked stickers, both empty
 * by default.
 */
package com.nhn.android.calendar.ui.main.sticker.viewmodel

import com.nhn.android.calendar.support.sticker.model.NeoSticker

data class StickerHistoryData(
        var latestUsedStickers: List<NeoSticker> = emptyList(),
        var bookmarkStickers: List<NeoSticker> = emptyList())
