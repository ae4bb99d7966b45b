/*
 * Defines a light and a dark set of PEP colours and exposes the active one through a static
 * composition local. PEPTheme picks the set from isDark, which follows the system dark setting by
 * default, and wraps the content in MaterialTheme. PEPUITheme.colorScheme reads the set back, and
 * outside any PEPTheme the local falls back to the light set.
 */
package com.navercorp.android.pep.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * PEPMessageView uses nudgeBGBelow below Android 12; the two stroke colours are the same in both
 * sets.
 */
private val LightCustomColorScheme = CustomColorScheme(
    isDark = false,
    nudgeBG = Color(0xFFFFFFFF),
    nudgeBGBelow = Color(0xFFF5F6F8),
    nudgeBorder = Color(0x14000000),
    canvasBG = Color(0xFFFFFFFF),
    canvasHandle = Color(0xFFD9DBE0),
    canvasSkeleton = Color(0xFFEEF0F3),
    canvasErrorIcon = Color(0xFFB4B8BF),
    canvasErrorMainText = Color(0xFF222222),
    canvasErrorSubText = Color(0xFF767B84),
    canvasErrorButtonText = Color(0xFF222222),
    canvasErrorButtonBorder = Color(0xFFD9DBE0),
    nudgeStroke1 = Color(0xFF03C75A),
    nudgeStroke2 = Color(0xFF4E8CFF),
    mainText = Color(0xFF222222),
    dimmedBG = Color(0x66000000),
)

private val DarkCustomColorScheme = CustomColorScheme(
    isDark = true,
    nudgeBG = Color(0xFF2A2B2E),
    nudgeBGBelow = Color(0xFF202124),
    nudgeBorder = Color(0x1FFFFFFF),
    canvasBG = Color(0xFF1F1F22),
    canvasHandle = Color(0xFF4A4C51),
    canvasSkeleton = Color(0xFF2E3034),
    canvasErrorIcon = Color(0xFF6B6F76),
    canvasErrorMainText = Color(0xFFF0F0F2),
    canvasErrorSubText = Color(0xFFA3A7AE),
    canvasErrorButtonText = Color(0xFFF0F0F2),
    canvasErrorButtonBorder = Color(0xFF4A4C51),
    nudgeStroke1 = Color(0xFF03C75A),
    nudgeStroke2 = Color(0xFF4E8CFF),
    mainText = Color(0xFFF0F0F2),
    dimmedBG = Color(0x99000000),
)

/**
 * Being static, a change of the provided scheme recomposes everything under the provider rather
 * than only its readers, which suits a value that rarely changes.
 */
val CustomLocalColorScheme = staticCompositionLocalOf { LightCustomColorScheme }

/**
 * PEP's colours, light or dark, under MaterialTheme.
 */
@Composable
fun PEPTheme(
    isDark: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        CustomLocalColorScheme provides if (isDark) DarkCustomColorScheme else LightCustomColorScheme,
    ) {
        // MaterialTheme keeps its default colour scheme here, so only the custom set changes with
        // isDark.
        MaterialTheme(content = content)
    }
}

/**
 * The colours of the nearest PEPTheme.
 */
object PEPUITheme {
    val colorScheme: CustomColorScheme
        /**
         * ReadOnlyComposable lets this getter read the local without a restart group of its own.
         */
        @Composable
        @ReadOnlyComposable
        get() = CustomLocalColorScheme.current
}
