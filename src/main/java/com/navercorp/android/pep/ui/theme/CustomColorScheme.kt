/*
 * Bundles the colors for the nudge, canvas, error state, text and dimmed background, with a flag
 * for whether the scheme is dark.
 */
package com.navercorp.android.pep.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Marked immutable so Compose can skip recomposing readers when an equal scheme is passed again.
 */
@Immutable
data class CustomColorScheme(
    val isDark: Boolean,
    val nudgeBG: Color,
    val nudgeBGBelow: Color,
    val nudgeBorder: Color,
    val canvasBG: Color,
    val canvasHandle: Color,
    val canvasSkeleton: Color,
    val canvasErrorIcon: Color,
    val canvasErrorMainText: Color,
    val canvasErrorSubText: Color,
    val canvasErrorButtonText: Color,
    val canvasErrorButtonBorder: Color,
    val nudgeStroke1: Color,
    val nudgeStroke2: Color,
    val mainText: Color,
    val dimmedBG: Color
)
