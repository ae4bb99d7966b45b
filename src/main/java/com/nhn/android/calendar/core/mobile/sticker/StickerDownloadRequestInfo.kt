/*
 * Holds one queued sticker download: its sticker id, status and optional category.
 */
package com.nhn.android.calendar.core.mobile.sticker

import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerCategoryResponse

class StickerDownloadRequestInfo(
    var stickerId: String,
    var status: Int,
    var category: NeoStickerCategoryResponse?
)
