package com.nhn.android.calendar.core.mobile.ui.animation

import android.view.animation.PathInterpolator
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

// Each curve is CubicBezierEasing(x1, y1, x2, y2) with fixed ends at (0,0) and (1,1). All x values
// here stay within 0..1.

val easeOutStrong = CubicBezierEasing(0.15f, 0f, 0.15f, 1f)

val easeOutCubic = CubicBezierEasing(0.33f, 1f, 0.68f, 1f)

val easeOutQuad = CubicBezierEasing(0.25f, 1f, 0.5f, 1f)

val easeInCubic = CubicBezierEasing(0.55f, 0.055f, 0.675f, 0.19f)

val easeInOutCubic = CubicBezierEasing(0.65f, 0f, 0.35f, 1f)

// A y above 1 (1.5, 1.8 and 2.4 in this and the next two) carries the value past the end before it
// settles back, giving the overshoot.
val easeOutBack = CubicBezierEasing(0.34f, 1.5f, 0.54f, 1f)

val easeOutOvershoot = CubicBezierEasing(0.45f, 1.8f, 0.57f, 0.92f)

val easeOutOvershootStrong = CubicBezierEasing(0.45f, 2.4f, 0.68f, 0.86f)

/** Same points as easeOutCubic, as a PathInterpolator for View animations rather than Compose ones. */
val easeOutCubicInterpolator = PathInterpolator(0.33f, 1f, 0.68f, 1f)

/** The easing of plain transitions, Material's standard curve. */
val DefaultEasing: Easing = FastOutSlowInEasing
