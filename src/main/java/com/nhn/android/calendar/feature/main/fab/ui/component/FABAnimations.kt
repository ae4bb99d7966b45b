/*
 * Shared enter and exit transitions for the floating action menu. Entries fade and slide in over
 * 260 ms, exits over DURATION (100 ms), and all four use the same cubic-bezier easing.
 */
package com.nhn.android.calendar.feature.main.fab.ui.component

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically

private val easing = CubicBezierEasing(0.15f, 0.0f, 0.15f, 1.0f)

const val DURATION = 100

val fadeInTransition: EnterTransition = fadeIn(tween(260, easing = easing))

val fadeOutTransition: ExitTransition = fadeOut(tween(DURATION, easing = easing))

/**
 * The offset ignores the content size and is always 32, so it is the same for every size.
 */
val slideInTransition: EnterTransition = slideInVertically(tween(260, easing = easing)) { 32 }

/**
 * Moves the content down by the same 32 pixels it started from on entry, so exit reverses the
 * entry slide.
 */
val slideOutTransition: ExitTransition = slideOutVertically(tween(DURATION, easing = easing)) { 32 }
