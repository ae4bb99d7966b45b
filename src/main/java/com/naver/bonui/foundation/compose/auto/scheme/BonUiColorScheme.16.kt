package com.naver.bonui.foundation.compose.auto.scheme

import androidx.compose.ui.graphics.Color

/**
 * Nested data classes give value equality, so two schemes are equal only when every Color leaf
 * matches. To override one token, chain copy() calls down the path, e.g. stroke.copy(static =
 * static.copy(subtle = c)).
 */
public data class BonUiColorScheme(
    public val green: Green
) {
    public data class Green(
        public val neutral: Neutral,
    ) {
        public data class Neutral(
            public val stroke: Stroke,
        ) {
            public data class Stroke(
                public val default: Color,
                public val subtle: Subtle,
                public val divider: Color,
                public val disabled: Disabled,
                public val keyboardFocus: Color,
                public val static: Static,
                public val activated: Activated,
                public val emphasis: Color,
            ) {
                /**
                 * Numeric property names need backticks at each use, as in subtle.`1`.
                 */
                public data class Subtle(
                    public val `1`: Color,
                    public val `2`: Color,
                    public val `3`: Color,
                )

                public data class Disabled(
                    public val `1`: Color,
                    public val `2`: Color,
                )

                public data class Static(
                    public val default: Color,
                    public val subtle: Color,
                    public val white: White,
                ) {
                    /**
                     * Each numbered step is a separate required Color, with no defaults.
                     */
                    public data class White(
                        public val `1`: Color,
                        public val `2`: Color,
                        public val `3`: Color,
                        public val `4`: Color,
                        public val `5`: Color,
                    )
                }

                public data class Activated(
                    public val `1`: Color,
                    public val `2`: Color,
                )
            }
        }
    }
}
