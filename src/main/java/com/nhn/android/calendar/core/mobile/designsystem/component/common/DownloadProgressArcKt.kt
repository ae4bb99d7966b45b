/*
 * Draws a circular download progress indicator and supplies the animation helpers around it.
 * DownloadProgressArc paints a full-circle track, then a round-capped arc that grows clockwise
 * from the top by the fraction the progress lambda returns. animateProgressTo moves an Animatable
 * toward a target over a time scaled by the remaining distance. spinnerContentTransform builds a
 * transition where new content fades in while old content fades out and slides away.
 */
@file:JvmName("DownloadProgressArcKt")

package com.nhn.android.calendar.core.mobile.designsystem.component.common

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Time for a full 0 to 1 sweep, used as the default in animateProgressTo.
 */
internal const val defaultDurationMillis = 1400
private const val enterDurationMillis = 250
private const val exitDurationMillis = 200
/**
 * Default easing for animateProgressTo.
 */
private val spinnerEasing = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)

@Composable
internal fun DownloadProgressArc(
    progress: () -> Float,
    size: Dp,
    strokeWidth: Dp,
    trackColor: Color,
    arcColor: Color,
    modifier: Modifier = Modifier,
) {
    // The draw lambda is rebuilt only when the stroke, a colour or the progress lambda changes.
    // progress() is called inside it at draw time, so each frame reads the current value.
    val drawer: DrawScope.() -> Unit = remember(strokeWidth, arcColor, trackColor, progress) {
        {
            val strokeWidthPx = strokeWidth.toPx()
            // Insetting by half the stroke keeps the centred stroke inside the canvas. For
            // example, a 24px canvas with a 4px stroke gives a topLeft of (2,2) and a 20x20 arc
            // box.
            val inset = strokeWidthPx / 2f
            val topLeft = Offset(inset, inset)
            // The canvas size, not the composable's size parameter
            val arcSize = Size(
                width = this.size.width - strokeWidthPx,
                height = this.size.height - strokeWidthPx,
            )

            drawArc(
                color = trackColor,
                startAngle = 0f,
                sweepAngle = 360f,
                useCenter = false,
                topLeft = topLeft,
                size = arcSize,
                style = Stroke(width = strokeWidthPx),
            )
            // The arc starts at -90°, the top. Progress is clamped to 0 to 1, so 0.25 sweeps 90°
            // and larger values never draw past a full circle.
            drawArc(
                color = arcColor,
                startAngle = -90f,
                sweepAngle = progress().coerceIn(0f, 1f) * 360f,
                useCenter = false,
                topLeft = topLeft,
                size = arcSize,
                style = Stroke(
                    width = strokeWidthPx,
                    cap = StrokeCap.Round,
                ),
            )
        }
    }

    Canvas(
        modifier = modifier.size(size),
        onDraw = drawer,
    )
}

/**
 * Incoming content fades in after a delay of enterDurationMillis. Outgoing content fades out and
 * slides vertically to an offset of index pixels over enterDurationMillis.
 */
internal fun spinnerContentTransform(
    index: Int,
    enterDurationMillis: Int = 250,
    exitDurationMillis: Int = 200,
    spinnerEnterEasing: Easing = FastOutSlowInEasing,
): ContentTransform = fadeIn(
    animationSpec = tween(
        durationMillis = exitDurationMillis,
        delayMillis = enterDurationMillis,
        easing = spinnerEnterEasing,
    ),
) togetherWith (
    fadeOut(
        animationSpec = tween(
            durationMillis = enterDurationMillis,
            easing = LinearEasing,
        ),
    ) + slideOutVertically(
        animationSpec = tween(
            durationMillis = enterDurationMillis,
            easing = LinearEasing,
        ),
    ) { index }
)

/**
 * Animates this [Animatable] toward [target].
 *
 * The animation duration is proportional to the remaining progress distance
 * (100 % → [durationMillis], 50 % → [durationMillis] / 2, etc.).
 *
 * @param target Target progress value in the range 0‒1.
 * @param durationMillis Duration used when animating from 0 % to 100 % progress.
 * @param easing Easing function applied to the animation.
 */
internal suspend fun Animatable<Float, AnimationVector1D>.animateProgressTo(
    target: Float,
    durationMillis: Int = defaultDurationMillis,
    easing: Easing = spinnerEasing,
) {
    // Distance is measured from the current value. Going from 0.3 to 1 with the defaults takes
    // round(1400 × 0.7) = 980 ms, and an equal target gives a zero-length tween.
    val distance = abs(target - value)
    animateTo(
        target,
        animationSpec = tween(
            (durationMillis * distance).roundToInt(),
            0,
            easing,
        ),
    )
}
