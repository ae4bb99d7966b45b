/*
 * Resolves colors for timed schedule blocks and related labels from category ids. The per-category
 * choices are left to CategoryColorRule and CategoryColorSupport, whose results are turned into
 * color ints here. Theme-specific colors go through colorForTheme, which can resolve a color
 * resource for light or dark mode whatever the context's current night mode, by building a
 * temporary configuration context.
 */
package com.nhn.android.calendar.core.mobile.ui.theme

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.graphics.ColorUtils
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.model.category.CategoryColorRule
import com.naver.bonui.foundation.R as BR

object TimedBlockColors {
    /**
     * Indexed by family values 0 to 6; any other family throws ArrayIndexOutOfBoundsException in
     * familyTextColor.
     */
    @ColorRes
    private val familyTextColorIds = intArrayOf(
        R.color.month_or_week_view_all_day_text_color_1,
        R.color.month_or_week_view_all_day_text_color_2,
        R.color.month_or_week_view_all_day_text_color_3,
        R.color.month_or_week_view_all_day_text_color_4,
        R.color.month_or_week_view_all_day_text_color_5,
        R.color.month_or_week_view_all_day_text_color_6,
        R.color.month_or_week_view_all_day_text_color_7,
    )

    /**
     * Only the night-mode bits of uiMode are compared, so other ui mode flags do not change the
     * result.
     */
    @JvmStatic
    fun isDark(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    @JvmStatic
    @ColorInt
    fun line(context: Context, categoryId: Int): Int =
        CategoryColorSupport.resolveCategoryColor(context, categoryId)

    /**
     * Uses the same category color as line with only the alpha replaced by the rule's value;
     * ColorUtils rejects alpha outside 0 to 255.
     */
    @JvmStatic
    @ColorInt
    fun background(context: Context, categoryId: Int, skinApplied: Boolean): Int =
        ColorUtils.setAlphaComponent(
            line(context, categoryId),
            CategoryColorRule.timedBlockBackgroundAlpha255(categoryId, skinApplied),
        )

    @JvmStatic
    @ColorInt
    fun familyTextColor(context: Context, family: Int): Int =
        context.getColor(familyTextColorIds[family])

    @JvmStatic
    @ColorInt
    fun timeViewPlace(context: Context, dark: Boolean): Int =
        colorForTheme(context, BR.color.greenNeutralForegroundAlpha, dark)

    @JvmStatic
    @ColorInt
    fun monthTitle(context: Context, dark: Boolean): Int =
        colorForTheme(context, BR.color.greenNeutralForegroundSubtle1, dark)

    /**
     * Each rule result maps to one source: a theme-resolved neutral color, a family text color, or
     * the category color for the color id the rule supplies.
     */
    @JvmStatic
    @ColorInt
    fun timeViewHabitCheck(context: Context, categoryId: Int, skinApplied: Boolean): Int =
        when (val color = CategoryColorRule.timedBlockHabitCheckColor(categoryId, skinApplied)) {
            CategoryColorRule.TimedHabitCheckColor.NeutralDefault -> colorForTheme(
                context,
                BR.color.greenNeutralForegroundDefault,
                skinApplied,
            )

            is CategoryColorRule.TimedHabitCheckColor.FamilyText ->
                familyTextColor(context, color.family)

            is CategoryColorRule.TimedHabitCheckColor.Category ->
                line(context, color.colorId)
        }

    /**
     * White for categories the rule marks StaticWhite, otherwise the family text color.
     */
    @JvmStatic
    @ColorInt
    fun fillTextColor(context: Context, categoryId: Int): Int =
        when (val color = CategoryColorRule.fillTextColor(categoryId)) {
            CategoryColorRule.FillTextColor.StaticWhite ->
                context.getColor(BR.color.greenNeutralForegroundStaticWhite)

            is CategoryColorRule.FillTextColor.FamilyText ->
                familyTextColor(context, color.family)
        }

    @ColorInt
    private fun colorForTheme(context: Context, @ColorRes colorId: Int, dark: Boolean): Int {
        // Reuses the context as it is when its night mode already matches, which avoids building a
        // configuration context on each call.
        if (isDark(context) == dark) {
            return context.getColor(colorId)
        }

        // Copying the configuration leaves the context's own untouched; only the night bits are
        // swapped, e.g. dark true on a light device clears UI_MODE_NIGHT_NO and sets
        // UI_MODE_NIGHT_YES.
        val configuration = Configuration(context.resources.configuration)
        configuration.uiMode = (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or
            if (dark) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
        return context.createConfigurationContext(configuration).getColor(colorId)
    }
}
