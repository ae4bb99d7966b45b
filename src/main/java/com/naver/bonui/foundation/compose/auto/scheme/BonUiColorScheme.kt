package com.naver.bonui.foundation.compose.auto.scheme

import androidx.compose.ui.graphics.Color

/**
 * As a data class, two schemes are equal only when every nested color matches, and copy() can swap
 * out the green palette while keeping the rest.
 */
data class BonUiColorScheme(
    val green: Green,
) {
    data class Green(
        val neutral: Neutral,
        val primary: Primary,
        val function: Function,
        val extended: Extended,
        val secondary: Secondary,
        val mobility: Mobility,
    ) {
        /**
         * No property has a default, so every constructor call must pass all of them; adding a
         * property breaks each existing call until it supplies the new color.
         */
        data class Extended(
            val topArea: Color,
            val effect: Effect,
            val clipHomeGray: Color,
            val clipVideoGray: ClipVideoGray,
            val mainServiceGroup: Color,
            val toastBlue: Color,
            val clipVideoWhite: Color,
            val clipNewGreen: Color,
            val clipTextBlue: Color,
            val noticeRed: Color,
            val loungeGray: Color,
            val loungeAlpha: Color,
            val separatedAlpha: Color,
            val mainAdOrangeRed: Color,
            val brandPanBlue: Color,
            val brandPanRed: Color,
            val newsBlockGray: Color,
            val clipThumbnailGray: Color,
            val state: State,
            val clipTextGreen: Color,
            val mainBookOrangeRed: Color,
            val mainAdGray: Color,
            val widgetStrokeGray: Color,
            val keypadSliderGray: Color,
            val sportLiveBlue: Color,
            val sportPreBlue: Color,
            val sportLiveGreen: Color,
            val sportPreGreen: Color,
            val loungeBlueAlpha: Color,
            val mainSearchBg: Color,
            val calendarViolet: Color,
            val calendarPurpleAlpha: Color,
            val calendarLightPurpleAlpha: Color,
            val shoppingDarkGreen: Color,
            val shoppingOrangeRed: Color,
            val mainSearchGray: Color,
        )
    }
}
