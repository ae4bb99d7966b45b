/*
 * Defines the two widget themes, each bundling an integer id, a string code and the color and
 * drawable resource ids that the widget views use. The ColorInt getters turn a stored color
 * resource id into a packed color through ResourceUtils on every read. The companion maps an
 * integer id back to a constant, and WHITE is both the default and the fallback.
 */
package com.nhn.android.calendar.ui.widget.style

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.nhn.android.calendar.R
import com.nhn.android.calendar.support.util.ResourceUtils
import kotlin.jvm.JvmStatic

/**
 * skinId is the lookup key for getSkin and must stay unique among the constants, because getSkin
 * returns the first match.
 */
enum class WidgetSkin(
    val skinId: Int,
    @ColorRes val backgroundColorResId: Int,
    @ColorRes val scheduleNameTextColorResId: Int,
    @ColorRes val dateTextColorResId: Int,
    @ColorRes val subInfoColorResId: Int,
    @ColorRes val dDayDateColorResId: Int,
    @ColorRes val lunarColorResId: Int,
    @ColorRes val descriptionColorResId: Int,
    @ColorRes val headerLineColorResId: Int,
    @ColorRes val listItemLineColorResId: Int,
    @ColorRes val lineColorResId: Int,
    @DrawableRes val settingDrawResId: Int,
    @DrawableRes val writeDrawResId: Int,
    @DrawableRes val attachDrawResId: Int,
    @DrawableRes val nextDrawResId: Int,
    @DrawableRes val preDrawResId: Int,
    val ndsCode: String,
) {
    /**
     * Light theme with id 1; its header and list lines use black at reduced opacity.
     */
    WHITE(
        skinId = 1,
        backgroundColorResId = R.color.theme_light_background,
        scheduleNameTextColorResId = R.color.theme_light_schedule_name,
        dateTextColorResId = R.color.theme_light_date,
        subInfoColorResId = R.color.theme_sub_info,
        dDayDateColorResId = R.color.black_opacity_50,
        lunarColorResId = R.color.widget_white_skin_lunar_color,
        descriptionColorResId = R.color.widget_white_skin_description_color,
        headerLineColorResId = R.color.black_opacity_20,
        listItemLineColorResId = R.color.black_opacity_10,
        lineColorResId = R.color.black_opacity_50,
        settingDrawResId = R.drawable.widget_header_white_setting,
        writeDrawResId = R.drawable.widget_header_white_add,
        attachDrawResId = R.drawable.ic_attached_light,
        nextDrawResId = R.drawable.widget_next_white_selector,
        preDrawResId = R.drawable.widget_prev_white_selector,
        ndsCode = "white",
    ),
    /**
     * Dark theme with id 3, mirroring WHITE with white-opacity line colors; both themes share
     * theme_sub_info for sub info.
     */
    BLACK(
        skinId = 3,
        backgroundColorResId = R.color.theme_dark_background,
        scheduleNameTextColorResId = R.color.theme_dark_schedule_name,
        dateTextColorResId = R.color.theme_dark_date,
        subInfoColorResId = R.color.theme_sub_info,
        dDayDateColorResId = R.color.white_opacity_50,
        lunarColorResId = R.color.widget_black_skin_lunar_color,
        descriptionColorResId = R.color.widget_black_skin_description_color,
        headerLineColorResId = R.color.white_opacity_20,
        listItemLineColorResId = R.color.white_opacity_10,
        lineColorResId = R.color.white_opacity_50,
        settingDrawResId = R.drawable.widget_header_dark_setting,
        writeDrawResId = R.drawable.widget_header_dark_add,
        attachDrawResId = R.drawable.ic_attached_dark,
        nextDrawResId = R.drawable.widget_next_dark_selector,
        preDrawResId = R.drawable.widget_prev_dark_selector,
        ndsCode = "black",
    );

    /**
     * This getter and the ones below resolve the resource on every access and cache nothing.
     */
    @get:ColorInt
    val backgroundColor: Int
        get() = ResourceUtils.getColor(backgroundColorResId)

    @get:ColorInt
    val dateTextColor: Int
        get() = ResourceUtils.getColor(dateTextColorResId)

    @get:ColorInt
    val ddayDateTextColor: Int
        get() = ResourceUtils.getColor(dDayDateColorResId)

    @get:ColorInt
    val descriptionTextColor: Int
        get() = ResourceUtils.getColor(descriptionColorResId)

    @get:ColorInt
    val headerLineColor: Int
        get() = ResourceUtils.getColor(headerLineColorResId)

    @get:ColorInt
    val lineColor: Int
        get() = ResourceUtils.getColor(lineColorResId)

    @get:ColorInt
    val listItemLineColor: Int
        get() = ResourceUtils.getColor(listItemLineColorResId)

    @get:ColorInt
    val lunarTextColor: Int
        get() = ResourceUtils.getColor(lunarColorResId)

    @get:ColorInt
    val scheduleNameTextColor: Int
        get() = ResourceUtils.getColor(scheduleNameTextColorResId)

    /**
     * This is true only for BLACK, so any further dark constant would have to be added to this
     * check.
     */
    val isDarkSkin: Boolean
        get() = this == BLACK

    companion object {

        @JvmStatic
        fun getDefault(): WidgetSkin {
            // getDefault and the fallback in getSkin both return WHITE, so an unknown id and "no
            // choice" render the same way.
            return WHITE
        }

        // Falls back to WHITE when no skin has the given id.
        @JvmStatic
        fun getSkin(skinId: Int): WidgetSkin {
            // values() builds a new array on each call, and the search is linear over the
            // constants; for example, getSkin(3) returns BLACK, while getSkin(2) or getSkin(0)
            // falls back to WHITE.
            return values().firstOrNull { it.skinId == skinId } ?: WHITE
        }
    }
}
