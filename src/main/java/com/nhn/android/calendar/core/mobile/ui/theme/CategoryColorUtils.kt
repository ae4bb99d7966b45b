/*
 * Static helpers that turn a category color ID into a color int through ColorCompat, or into its
 * accessibility description string through the application context.
 */
package com.nhn.android.calendar.core.mobile.ui.theme

import androidx.annotation.ColorInt
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.model.category.CategoryColorType

/**
 * 카테고리 색상 관련 유틸리티
 */
object CategoryColorUtils {

    @JvmStatic
    @ColorInt
    @JvmOverloads
    fun getColorIntByColorId(colorId: Int, isEtc: Boolean = false): Int {
        // When isEtc is true, colorId is ignored entirely.
        if (isEtc) {
            return ColorCompat.getColor(R.color.calendar_etc_color)
        }
        return ColorCompat.getColor(CategoryColorType.getColorResId2(colorId))
    }

    @JvmStatic
    fun getColorDescriptionById(colorId: Int): String {
        return ContextLocator.getApplicationContext().resources.getString(
            CategoryColorType.getAccessibilityResId2(colorId)
        )
    }

    @ColorInt
    fun getColorIntForCategory(categoryIndex: Int): Int {
        // Uses the group color resource for the index rather than the getColorResId2 mapping that
        // getColorIntByColorId uses.
        return ColorCompat.getColor(
            CategoryColorType.getGroupColorResId(categoryIndex)
        )
    }

}
