package com.nhn.android.calendar.core.model.sticker

/**
 * The stickers shown in a week row, one per position; -1 where the week has none.
 */
data class WeekSticker(
    val rightBottomPositionStickerId: Int = -1,
    val dateRightPositionStickerId: Int = -1,
    val leftTopPositionStickerId: Int = -1,
)
