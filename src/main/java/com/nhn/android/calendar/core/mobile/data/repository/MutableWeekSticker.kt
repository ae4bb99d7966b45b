package com.nhn.android.calendar.core.mobile.data.repository

/**
 * Every position starts at -1 until a sticker id is assigned.
 */
private data class MutableWeekSticker(
    var rightBottomPositionStickerId: Int = -1,
    var dateRightPositionStickerId: Int = -1,
    var leftTopPositionStickerId: Int = -1
)
