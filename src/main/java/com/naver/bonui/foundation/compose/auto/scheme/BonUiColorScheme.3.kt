package com.naver.bonui.foundation.compose.auto.scheme

import androidx.compose.ui.graphics.Color

class BonUiColorScheme {
    class Green(
        private val mobility: Mobility,
    ) {
        class Extended {

            class Effect {

                /**
                 * Gradation is a nested class, not inner, so it holds no reference to Green; its
                 * colors reach it only through the Mobility passed in.
                 */
                class Gradation(private val mobility: Mobility) {

                    /**
                     * Backticks let the numbered names stand as Kotlin identifiers; destructuring
                     * yields `1` then `2`, in declaration order.
                     */
                    data class MainSearchBg(
                        val `1`: Color,
                        val `2`: Color,
                    )

                    /**
                     * As a data class, two instances with equal colors compare equal, and copy can
                     * replace one group, such as weatherGraph, keeping the rest.
                     */
                    data class Mobility(
                        val home: Home,
                        val homeStroke: HomeStroke,
                        val end: End,
                        val endStroke: EndStroke,
                        val briefingTitle: BriefingTitle,
                        val weatherGraph: WeatherGraph,
                    ) {
                        /**
                         * Home, HomeStroke, End and EndStroke share one three-color shape but are
                         * distinct types, so one cannot be passed where another is expected.
                         */
                        data class Home(
                            val `1`: Color,
                            val `2`: Color,
                            val `3`: Color,
                        )

                        data class HomeStroke(
                            val `1`: Color,
                            val `2`: Color,
                            val `3`: Color,
                        )

                        data class End(
                            val `1`: Color,
                            val `2`: Color,
                            val `3`: Color,
                        )

                        data class EndStroke(
                            val `1`: Color,
                            val `2`: Color,
                            val `3`: Color,
                        )

                        data class BriefingTitle(
                            val `1`: Color,
                            val `2`: Color,
                        )

                        data class WeatherGraph(
                            val `1`: Color,
                            val `2`: Color,
                        )
                    }
                }
            }
        }
    }
}
