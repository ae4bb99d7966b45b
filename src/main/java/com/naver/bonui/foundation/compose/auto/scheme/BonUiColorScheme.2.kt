package com.naver.bonui.foundation.compose.auto.scheme

import androidx.compose.ui.graphics.Color

/**
 * Nested classes are reached through this type, e.g. BonUiColorScheme.Green.Extended.
 */
public class BonUiColorScheme {

    /**
     * Green is not a data class, so two instances compare by identity even with equal mobility.
     * The mobility argument is private and not exposed to callers.
     */
    public class Green(private val mobility: Mobility) {

        // Extended colour tokens of the Green palette.
        public data class Extended(
            public val topArea: Color,
            public val effect: Effect,
            public val clipHomeGray: Color,
            public val clipVideoGray: ClipVideoGray,
            public val mainServiceGroup: Color,
            public val toastBlue: Color,
            public val clipVideoWhite: Color,
            public val clipNewGreen: Color,
            public val clipTextBlue: Color,
            public val noticeRed: Color,
            public val loungeGray: Color,
            public val loungeAlpha: Color,
            public val separatedAlpha: Color,
            public val mainAdOrangeRed: Color,
            public val brandPanBlue: Color,
            public val brandPanRed: Color,
            public val newsBlockGray: Color,
            public val clipThumbnailGray: Color,
            public val state: State,
            public val clipTextGreen: Color,
            public val mainBookOrangeRed: Color,
            public val mainAdGray: Color,
            public val widgetStrokeGray: Color,
            public val keypadSliderGray: Color,
            public val sportLiveBlue: Color,
            public val sportPreBlue: Color,
            public val sportLiveGreen: Color,
            public val sportPreGreen: Color,
            public val loungeBlueAlpha: Color,
            public val mainSearchBg: Color,
            public val calendarViolet: Color,
            public val calendarPurpleAlpha: Color,
            public val calendarLightPurpleAlpha: Color,
            public val shoppingDarkGreen: Color,
            public val shoppingOrangeRed: Color,
            public val mainSearchGray: Color,
        ) {

            // Equality and copy cover both gradation and shadow, so two Effects match only when
            // every nested token matches.
            public data class Effect(
                public val gradation: Gradation,
                public val shadow: Shadow,
            ) {

                /**
                 * Twelve gradient groups, each compared in full by the generated equals and
                 * hashCode.
                 */
                public data class Gradation(
                    public val profile: Profile,
                    public val thumbnail: Thumbnail,
                    public val lnbContent: LnbContent,
                    public val lnbShopping: LnbShopping,
                    public val mainGreen: MainGreen,
                    public val onePlus: OnePlus,
                    public val imageOverlay: ImageOverlay,
                    public val edgeFade: EdgeFade,
                    public val mobility: Mobility,
                    public val mainSearchBg: MainSearchBg,
                    public val calendarBtn: CalendarBtn,
                    public val calendarLine: CalendarLine,
                )
            }

            // The properties have numeric names and must be written with backticks, e.g.
            // clipVideoGray.`2`. Positional destructuring follows the order 1 to 4.
            public data class ClipVideoGray(
                public val `1`: Color,
                public val `2`: Color,
                public val `3`: Color,
                public val `4`: Color,
            )

            // Overriding toString replaces the one the data class would generate, so any property
            // added to Extended must also be added here or it will silently drop out of log
            // output. The order and "name=value, " format follow the generated style, with no
            // trailing separator after the last entry.
            override fun toString(): String {
                /**
                 * Nested tokens (effect, clipVideoGray, state) print through their own toString,
                 * so their fields appear in full inside this string.
                 */
                return "Extended(" +
                    "topArea=${topArea.toString()}, " +
                    "effect=$effect, " +
                    "clipHomeGray=${clipHomeGray.toString()}, " +
                    "clipVideoGray=$clipVideoGray, " +
                    "mainServiceGroup=${mainServiceGroup.toString()}, " +
                    "toastBlue=${toastBlue.toString()}, " +
                    "clipVideoWhite=${clipVideoWhite.toString()}, " +
                    "clipNewGreen=${clipNewGreen.toString()}, " +
                    "clipTextBlue=${clipTextBlue.toString()}, " +
                    "noticeRed=${noticeRed.toString()}, " +
                    "loungeGray=${loungeGray.toString()}, " +
                    "loungeAlpha=${loungeAlpha.toString()}, " +
                    "separatedAlpha=${separatedAlpha.toString()}, " +
                    "mainAdOrangeRed=${mainAdOrangeRed.toString()}, " +
                    "brandPanBlue=${brandPanBlue.toString()}, " +
                    "brandPanRed=${brandPanRed.toString()}, " +
                    "newsBlockGray=${newsBlockGray.toString()}, " +
                    "clipThumbnailGray=${clipThumbnailGray.toString()}, " +
                    "state=$state, " +
                    "clipTextGreen=${clipTextGreen.toString()}, " +
                    "mainBookOrangeRed=${mainBookOrangeRed.toString()}, " +
                    "mainAdGray=${mainAdGray.toString()}, " +
                    "widgetStrokeGray=${widgetStrokeGray.toString()}, " +
                    "keypadSliderGray=${keypadSliderGray.toString()}, " +
                    "sportLiveBlue=${sportLiveBlue.toString()}, " +
                    "sportPreBlue=${sportPreBlue.toString()}, " +
                    "sportLiveGreen=${sportLiveGreen.toString()}, " +
                    "sportPreGreen=${sportPreGreen.toString()}, " +
                    "loungeBlueAlpha=${loungeBlueAlpha.toString()}, " +
                    "mainSearchBg=${mainSearchBg.toString()}, " +
                    "calendarViolet=${calendarViolet.toString()}, " +
                    "calendarPurpleAlpha=${calendarPurpleAlpha.toString()}, " +
                    "calendarLightPurpleAlpha=${calendarLightPurpleAlpha.toString()}, " +
                    "shoppingDarkGreen=${shoppingDarkGreen.toString()}, " +
                    "shoppingOrangeRed=${shoppingOrangeRed.toString()}, " +
                    "mainSearchGray=${mainSearchGray.toString()}" +
                    ")"
            }
        }
    }
}
