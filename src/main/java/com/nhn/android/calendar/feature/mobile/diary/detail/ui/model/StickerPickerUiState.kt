/*
 * Tracks sticker picker visibility and the selected sticker id; hidden by default.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui.model

data class StickerPickerUiState(
    val isStickerPickerVisible: Boolean = false,
    val currentStickerId: Int = 501
)
