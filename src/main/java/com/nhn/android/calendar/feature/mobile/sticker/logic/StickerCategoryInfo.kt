/*
 * Holds a list of sticker categories together with a StickerHistoryCategoryType, compared by value
 * as a data class.
 */
package com.nhn.android.calendar.feature.mobile.sticker.logic

import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerCategoryResponse
import com.nhn.android.calendar.core.mobile.model.sticker.StickerHistoryCategoryType

data class StickerCategoryInfo(
    val categoryList: List<NeoStickerCategoryResponse>,
    val stickerHistoryCategoryType: StickerHistoryCategoryType,
)
