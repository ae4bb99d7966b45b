/*
 * Looks up category and schedule name colors for fragments, month or week views and widgets. Most
 * lookups load an integer array resource and index it with the 0-based position that
 * CategoryColorSupport derives from a color id. The widget methods choose light or dark resources
 * from the widget skin rather than from the app theme.
 */
package com.nhn.android.calendar.support.theme

import android.content.Context
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.annualevent.AnnualEventApp
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.support.util.ThemeResourceUtils
import com.nhn.android.calendar.ui.widget.style.WidgetSkin
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object UiColorSupport {

    @JvmStatic
    fun getCategoryColor(colorId: Int): Int {
        return AppThemeColorSupport.getCategoryColorSupport().getColor(colorId)
    }

    @JvmStatic
    @JvmOverloads
    @ColorInt
    fun getFragmentColor(fragment: Fragment, colorId: Int = 1): Int {
        // Without an attached context the array cannot be loaded, so the first category color
        // resource is returned instead.
        return fragment.context?.let {
            ThemeResourceUtils.getIntArray(it, R.array.day_view_all_day_text_color).run {
                this[AppThemeColorSupport.getCategoryColorSupport().getIndexFromColorId(colorId)]
            }
        } ?: ThemeResourceUtils.getColor(fragment, R.color.category_color_1)
    }

    @JvmStatic
    fun getMonthOrWeekColor(context: Context, colorId: Int): Int {
        return ThemeResourceUtils.getIntArray(context, R.array.month_or_week_view_all_day_text_color).run {
            this[AppThemeColorSupport.getCategoryColorSupport().getIndexFromColorId(colorId)]
        }
    }

    @ColorInt
    fun getWidgetColor(context: Context, skin: WidgetSkin, colorId: Int = 1): Int {
        // Only the WHITE skin uses the light array; every other skin uses the dark one.
        return if (skin == WidgetSkin.WHITE) {
            ThemeResourceUtils.getIntArray(context, R.array.theme_light_day_view_all_day_text_color)
        } else {
            ThemeResourceUtils.getIntArray(context, R.array.theme_dark_day_view_all_day_text_color)
        }.run {
            this[AppThemeColorSupport.getCategoryColorSupport().getIndexFromColorId(colorId)]
        }
    }

    @ColorInt
    fun getScheduleNameColor(context: Context, day: Datetime?, skin: WidgetSkin): Int {
        // The skin supplies the base color resource used for ordinary days.
        val color = ThemeResourceUtils.getColor(context, skin.scheduleNameTextColorResId)

        // A missing day skips the Sunday and holiday check and keeps the skin's color.
        if (day == null) {
            return color
        }

        // Sundays and holidays use the legal holiday color.
        return if (day.isSunday || AnnualEventApp.isHolidayDefault(day.clone().flatten())) {
            ThemeResourceUtils.getColor(context, R.color.theme_legal_holiday)
        } else {
            color
        }
    }
}
