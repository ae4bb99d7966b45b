package com.nhn.android.calendar.core.mobile.widget.theme

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.common.ContextLocator

/**
 * Colours of a widget: the two fixed skins (WHITE, BLACK) read theirs from colour resources, a
 * palette colour derives them from one base colour.
 */
sealed class WidgetColor {
    @get:ColorInt abstract val date: Int
    @get:ColorInt abstract val dateSecondary: Int
    @get:ColorInt abstract val lunar: Int
    @get:ColorInt abstract val holiday: Int
    @get:ColorInt abstract val accent: Int
    @get:ColorInt abstract val background: Int
    @get:ColorInt abstract val dimOverlay: Int
    @get:ColorInt abstract val scheduleName: Int
    @get:ColorInt abstract val opacityOverlay: Int
    @get:ColorInt abstract val headerBorderColor: Int
    @get:ColorInt abstract val headerTextColor: Int
    @get:ColorInt abstract val topBarColor: Int
    @get:ColorInt abstract val widgetBackground: Int
    @get:ColorInt abstract val titleTextColor: Int

    @get:ColorInt
    val backgroundColor: Int
        get() = widgetBackground

    sealed class Skin(
        @ColorRes val backgroundColorResId: Int,
        @ColorRes val scheduleNameTextColorResId: Int,
        @ColorRes val dateTextColorResId: Int,
        @ColorRes val dDayDateColorResId: Int,
        @ColorRes val lunarColorResId: Int,
        @ColorRes val descriptionColorResId: Int,
        @ColorRes val headerLineColorResId: Int,
        @ColorRes val lineColorResId: Int,
        @ColorRes val todoLineColorResId: Int,
        @ColorRes val otherMonthCoverColorResId: Int,
    ) : WidgetColor() {
        @get:ColorRes val listBackgroundColorResId: Int get() = backgroundColorResId
        @get:ColorRes val todayRectBackgroundColorResId: Int get() = R.color.holiday_color
        @get:ColorRes val todayTextColorResId: Int get() = backgroundColorResId
        @get:ColorRes val todoFilterNameTextColorResId: Int get() = scheduleNameTextColorResId

        override val date: Int get() = color(dateTextColorResId)
        override val dateSecondary: Int get() = color(dDayDateColorResId)
        override val lunar: Int get() = color(lunarColorResId)
        override val holiday: Int get() = color(R.color.holiday_color)
        override val accent: Int get() = color(R.color.holiday_color)
        override val background: Int get() = color(backgroundColorResId)
        override val dimOverlay: Int get() = color(otherMonthCoverColorResId)
        override val scheduleName: Int get() = color(scheduleNameTextColorResId)
        override val opacityOverlay: Int get() = color(descriptionColorResId)
        override val headerBorderColor: Int get() = color(headerLineColorResId)
        override val headerTextColor: Int get() = color(dateTextColorResId)
        override val topBarColor: Int get() = color(dateTextColorResId)
        override val widgetBackground: Int get() = color(backgroundColorResId)
        override val titleTextColor: Int get() = color(scheduleNameTextColorResId)

        private fun color(@ColorRes resId: Int): Int = ContextCompat.getColor(ContextLocator.getApplicationContext(), resId)
    }

    data object WHITE : Skin(
        backgroundColorResId = R.color.theme_light_background,
        scheduleNameTextColorResId = R.color.theme_light_schedule_name,
        dateTextColorResId = R.color.theme_light_date,
        dDayDateColorResId = R.color.black_opacity_50,
        lunarColorResId = R.color.widget_white_skin_lunar_color,
        descriptionColorResId = R.color.widget_white_skin_description_color,
        headerLineColorResId = R.color.black_opacity_20,
        lineColorResId = R.color.black_opacity_50,
        todoLineColorResId = R.color.black_opacity_10,
        otherMonthCoverColorResId = R.color.white_opacity_50,
    )

    data object BLACK : Skin(
        backgroundColorResId = R.color.theme_dark_background,
        scheduleNameTextColorResId = R.color.theme_dark_schedule_name,
        dateTextColorResId = R.color.theme_dark_date,
        dDayDateColorResId = R.color.white_opacity_50,
        lunarColorResId = R.color.widget_black_skin_lunar_color,
        descriptionColorResId = R.color.widget_black_skin_description_color,
        headerLineColorResId = R.color.white_opacity_20,
        lineColorResId = R.color.white_opacity_50,
        todoLineColorResId = R.color.white_opacity_10,
        otherMonthCoverColorResId = R.color.black_opacity_50,
    )

    /**
     * A palette colour: [baseColor] at full strength for dates and accents, the lighter saturation
     * levels for the secondary texts and borders, on a light or (at night) dark background.
     */
    data class PaletteColor(@ColorInt val baseColor: Int, val isNight: Boolean) : WidgetColor() {
        private val surface = if (isNight) Color.BLACK else Color.WHITE

        private fun level(step: Int): Int =
            ColorUtils.blendARGB(baseColor, surface, step.toFloat() / SATURATION_LEVEL_COUNT)

        override val date: Int get() = baseColor
        override val dateSecondary: Int get() = level(1)
        override val lunar: Int get() = level(1)
        override val holiday: Int get() = baseColor
        override val accent: Int get() = baseColor
        override val background: Int get() = surface
        override val dimOverlay: Int get() = ColorUtils.setAlphaComponent(surface, 0x80)
        override val scheduleName: Int get() = if (isNight) Color.WHITE else Color.BLACK
        override val opacityOverlay: Int get() = level(2)
        override val headerBorderColor: Int get() = level(2)
        override val headerTextColor: Int get() = surface
        override val topBarColor: Int get() = baseColor
        override val widgetBackground: Int get() = surface
        override val titleTextColor: Int get() = baseColor
    }

    companion object {
        /**
         * 채도 단계 수
         */
        private const val SATURATION_LEVEL_COUNT = 3

        private const val WHITE_SKIN_ID = 1
        private const val BLACK_SKIN_ID = 3

        /**
         * The fixed skins by id; any other id (0 is the default) follows the night mode.
         */
        @JvmStatic
        fun fromIndex(skinId: Int, isNight: Boolean): WidgetColor = when (skinId) {
            WHITE_SKIN_ID -> WHITE
            BLACK_SKIN_ID -> BLACK
            else -> if (isNight) BLACK else WHITE
        }
    }
}
