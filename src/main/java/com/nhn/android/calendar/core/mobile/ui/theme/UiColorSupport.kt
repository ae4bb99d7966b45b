/*
 * Picks category, text and date colors for calendar and widget views. Most methods read a
 * theme-resolved color array through ThemeResourceUtils and index it with
 * CategoryColorSupport.toCategoryIndex(categoryId), and an applied skin swaps the normal array for
 * a gray variant. Fill text color without a skin is handed to TimedBlockColors.
 */
package com.nhn.android.calendar.core.mobile.ui.theme

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.datetime.extension.isSaturday
import com.nhn.android.calendar.core.datetime.extension.isSunday
import com.nhn.android.calendar.core.mobile.model.widget.WidgetSkin
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.extension.dpToPx
import java.time.LocalDate

object UiColorSupport {
    @JvmStatic
    fun getCategoryColor(context: Context, categoryId: Int, skinApplied: Boolean): Int {
        // With a skin, every category draws from the gray array instead of its own color.
        if (skinApplied) {
            return ThemeResourceUtils.getIntArray(context, R.array.color_gray_as_key)[CategoryColorSupport.toCategoryIndex(categoryId)]
        }

        return CategoryColorSupport.resolveCategoryColor(context, categoryId)
    }

    @JvmStatic
    fun getCategoryColor(categoryId: Int): Int =
        CategoryColorSupport.getCategoryColor(categoryId)

    @JvmStatic
    @ColorInt
    fun getBorderTextColor(context: Context, categoryId: Int, skinApplied: Boolean): Int {
        val resId = if (skinApplied) R.array.border_text_color_gray_as_key else R.array.border_text_color
        return ThemeResourceUtils.getIntArray(context, resId)[CategoryColorSupport.toCategoryIndex(categoryId)]
    }

    @JvmStatic
    @JvmOverloads
    fun getWhiteOrTextColor(context: Context, categoryId: Int, skinApplied: Boolean = false): Int {
        // Without a skin the result is static white or a family text color, as CategoryColorRule
        // chooses.
        if (!skinApplied) {
            return TimedBlockColors.fillTextColor(context, categoryId)
        }

        return ThemeResourceUtils.getIntArray(context, R.array.component_color_gray_as_key)[CategoryColorSupport.toCategoryIndex(categoryId)]
    }

    /**
     * Single-argument overload, the same as passing categoryId 1.
     */
    @JvmStatic
    @ColorInt
    fun getCategoryComponentColor(fragment: Fragment): Int =
        getCategoryComponentColor(fragment, 1)

    @JvmStatic
    @ColorInt
    fun getCategoryComponentColor(fragment: Fragment, categoryId: Int = 1): Int {
        // A fragment with no context gets category_color_1, resolved through the fragment instead
        // of the array.
        val context = fragment.context ?: return ThemeResourceUtils.getColor(fragment, R.color.category_color_1)
        return ThemeResourceUtils.getIntArray(context, R.array.day_view_all_day_text_color)[CategoryColorSupport.toCategoryIndex(categoryId)]
    }

    @ColorInt
    fun themeAllDayTextColor(context: Context, skin: WidgetSkin, categoryId: Int = 1): Int {
        // WHITE selects the light array; every other skin uses the dark one.
        val resId = if (skin == WidgetSkin.WHITE) {
            R.array.theme_light_day_view_all_day_text_color
        } else {
            R.array.theme_dark_day_view_all_day_text_color
        }
        return ThemeResourceUtils.getIntArray(context, resId)[CategoryColorSupport.toCategoryIndex(categoryId)]
    }

    fun createChipBackground(context: Context, categoryId: Int): GradientDrawable {
        val color = ThemeResourceUtils.getIntArray(context, R.array.chip_background_color)[CategoryColorSupport.toCategoryIndex(categoryId)]
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            // A 17 dp radius rounds the rectangle's corners, filled with the category's chip
            // background color.
            cornerRadius = context.dpToPx(17).toFloat()
        }
    }

    @ColorInt
    fun getDateTextColor(
        context: Context,
        date: LocalDate?,
        skin: WidgetSkin,
        skinApplied: Boolean,
        showSaturdayColor: Boolean,
    ): Int {
        val defaultColor = ThemeResourceUtils.getColor(context, skin.scheduleNameTextColorResId)
        if (date == null) {
            return defaultColor
        }

        // Order matters: a Sunday or any applied skin yields the holiday color before Saturday is
        // checked, so a Saturday with skinApplied true is holiday-colored too; the Saturday color
        // also needs showSaturdayColor.
        return when {
            date.isSunday() || skinApplied -> ThemeResourceUtils.getColor(context, R.color.theme_legal_holiday)
            date.isSaturday() && showSaturdayColor -> ThemeResourceUtils.getColor(context, R.color.theme_saturday)
            else -> defaultColor
        }
    }
}
