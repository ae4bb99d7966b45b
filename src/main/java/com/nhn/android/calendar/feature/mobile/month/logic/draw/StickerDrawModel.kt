/*
 * Holds one sticker's draw placement: pixel top-left, square size and sticker id.
 */
package com.nhn.android.calendar.feature.mobile.month.logic.draw

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

data class StickerDrawModel(
    val topLeft: Offset,
    val size: IntSize,
    val stickerId: Int,
)
