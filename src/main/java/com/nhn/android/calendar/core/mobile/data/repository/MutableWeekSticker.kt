/*
 * Collects sticker ids for three week positions, reporting through isComplete whether every slot
 * is filled.
 */
package com.nhn.android.calendar.core.mobile.data.repository

/**
 * A real sticker id of -1 would look the same as an empty slot.
 */
private const val UNSET_VALUE = -1

/**
 * Every position starts at -1 until a sticker id is assigned; the first sticker for a position
 * wins.
 */
internal data class MutableWeekSticker(
    var rightBottomPositionStickerId: Int = UNSET_VALUE,
    var dateRightPositionStickerId: Int = UNSET_VALUE,
    var leftTopPositionStickerId: Int = UNSET_VALUE
) {
    /**
     * For example, with only the right-bottom and date-right slots filled, this stays false.
     */
    val isComplete: Boolean
        get() = rightBottomPositionStickerId != UNSET_VALUE &&
            dateRightPositionStickerId != UNSET_VALUE &&
            leftTopPositionStickerId != UNSET_VALUE

    /**
     * The var properties can still be assigned directly, bypassing the keep-first check these fill
     * methods apply.
     */
    fun fillRightBottomPosition(stickerId: Int) {
        if (rightBottomPositionStickerId == UNSET_VALUE) rightBottomPositionStickerId = stickerId
    }

    fun fillDateRightPosition(stickerId: Int) {
        if (dateRightPositionStickerId == UNSET_VALUE) dateRightPositionStickerId = stickerId
    }

    fun fillLeftTopPosition(stickerId: Int) {
        if (leftTopPositionStickerId == UNSET_VALUE) leftTopPositionStickerId = stickerId
    }
}
