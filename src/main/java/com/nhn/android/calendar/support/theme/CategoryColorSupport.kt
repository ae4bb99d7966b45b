/*
 * Resolves category color ids to color ints and accessibility descriptions through
 * CategoryColorType resource ids. It also converts between 1-based color ids and 0-based
 * positions.
 */
package com.nhn.android.calendar.support.theme

import androidx.annotation.ColorInt
import com.nhn.android.calendar.db.model.CategoryColorType
import com.nhn.android.calendar.support.util.ResourceUtils

object CategoryColorSupport {

    fun getColorDescription(colorId: Int): String {
        return ResourceUtils.getString(CategoryColorType.getAccessibilityResIdByColorId(colorId))
    }

    @ColorInt
    fun getColor(colorId: Int): Int {
        return ResourceUtils.getColor(CategoryColorType.getColorResIdByColorId(colorId))
    }

    @ColorInt
    fun getColorAtPosition(position: Int): Int {
        // Positions are 0-based and ids are 1-based, so position 2 reads the color for id 3.
        return getColor(position + 1)
    }

    fun getCount() = CategoryColorType.count()

    // Color ids start at 1; ids out of range map to the first index.
    fun getIndexFromColorId(colorId: Int): Int {
        // For example, with a count of 5, id 1 gives 0 and id 5 gives 4, while id 0 or id 6 gives
        // 0.
        return (colorId - 1).let { index ->
            if (index < 0 || index >= getCount()) 0 else index
        }
    }

    fun getRandomColorId() = CategoryColorType.pickRandomColorId()
}
