/*
 * Draws a softly glowing backdrop of two large blurred, translucent circles that orbit the center
 * of the available area clockwise at different distances and speeds. Each circle's position comes
 * from its own infinite 0-to-1 progress value, turned into an angle and then into x and y offsets
 * added to the canvas center. MashGradientSurface is the public entry point: it centers the
 * animated circles and wraps them in AnimatedAlphaBox, driven by its visible flag and the two
 * tween specs below.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.component

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.nhn.android.calendar.core.compose.common.extension.dpToPx
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.animation.easeOutStrong

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Entering waits 400 ms and then runs for 400 ms, so the backdrop appears only after that delay.
 */
private val enterSpec = tween<Float>(durationMillis = 400, delayMillis = 400, easing = easeOutStrong)
/**
 * Exiting starts at once and runs for 1000 ms, more slowly than entering.
 */
private val exitSpec = tween<Float>(durationMillis = 1000, easing = easeOutStrong)

/**
 * 2개의 원이 화면 중앙을 기준으로 서로 다른 반지름으로 시계 방향으로 회전하는 애니메이션을 구현한 Composable 입니다.
 */
@Composable
private fun AnimatedMashGradientCircles(
    modifier: Modifier = Modifier,
) {
    val blurRadiusPx = 104.dp.dpToPx()
    // Only the absolute value sets the orbit distance, 150 dp here; the sign of -150 is used only
    // to pick the start angle below.
    val circle1RotateRadiusPx = abs(-150).dp.dpToPx()
    val circle2RotateRadiusPx = abs(300).dp.dpToPx()
    val circle1RadiusPx = 150.dp.dpToPx()
    val circle2RadiusPx = 250.dp.dpToPx()
    // 동일한 초기 값일 때, 양수는 3시 방향부터 ~ 음수는 9시 방향부터 시작
    val circle1StartAngle = if (isNegative(-150)) PI.toFloat() else 0f
    // 300 is not negative, so circle 2 starts at angle 0, the 3 o'clock position, while circle 1
    // starts at π, 9 o'clock.
    val circle2StartAngle = if (!isNegative(300)) 0f else PI.toFloat()

    // Separate transitions let the periods differ (2000 ms against 3000 ms), so both circles
    // return to their starting pair of positions only every 6000 ms.
    val circle1InfiniteTransition = rememberInfiniteTransition(label = "circle1 transition")
    val circle2InfiniteTransition = rememberInfiniteTransition(label = "circle2 transition")

    val circle1RotateAnimationDegree by circle1InfiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = EaseInOut),
            repeatMode = RepeatMode.Restart,
        ),
        label = "circle1 rotation progress",
    )
    val circle2RotateAnimationDegree by circle2InfiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(3000, easing = EaseInOut),
            repeatMode = RepeatMode.Restart,
        ),
        label = "circle2 rotation progress",
    )

    // remember keeps one Paint across recompositions instead of building a new blur filter on
    // every frame.
    val circle1ClipPaint = remember {
        Paint().apply {
            isAntiAlias = true
            color = Color(0x234CAFF6).toArgb()
            maskFilter = BlurMaskFilter(blurRadiusPx.toFloat(), BlurMaskFilter.Blur.NORMAL)
        }
    }
    val circle2ClipPaint = remember {
        Paint().apply {
            isAntiAlias = true
            color = Color(0x236359FC).toArgb()
            maskFilter = BlurMaskFilter(blurRadiusPx.toFloat(), BlurMaskFilter.Blur.NORMAL)
        }
    }

    Canvas(
        modifier = modifier
            .fillMaxSize()
            .graphicsLayer {
                // Offscreen compositing renders the whole canvas into its own layer before it is
                // composited with the content behind it.
                compositingStrategy = CompositingStrategy.Offscreen
            },
    ) {
        val center = this.center

        // 왼쪽 정중앙에서 시계 방향으로 회전
        val circle1RotateCenterOffsetX = circle1RotateRadiusPx * cos(circle1RotateAnimationDegree * 2f * PI.toFloat() + circle1StartAngle)
        val circle1RotateCenterOffsetY = circle1RotateRadiusPx * sin(circle1RotateAnimationDegree * 2f * PI.toFloat() + circle1StartAngle)

        val circle2RotateCenterOffsetX = circle2RotateRadiusPx * cos(circle2StartAngle + circle2RotateAnimationDegree * 2f * PI.toFloat())
        val circle2RotateCenterOffsetY = circle2RotateRadiusPx * sin(circle2StartAngle + circle2RotateAnimationDegree * 2f * PI.toFloat())

        // The native canvas is used because BlurMaskFilter is set on an android.graphics.Paint.
        drawIntoCanvas {
            it.nativeCanvas.drawCircle(
                center.x + circle1RotateCenterOffsetX,
                center.y + circle1RotateCenterOffsetY,
                circle1RadiusPx.toFloat(),
                circle1ClipPaint,
            )

            // Circle 2 is drawn second, so it is painted over circle 1 where they overlap.
            it.nativeCanvas.drawCircle(
                center.x + circle2RotateCenterOffsetX,
                center.y + circle2RotateCenterOffsetY,
                circle2RadiusPx.toFloat(),
                circle2ClipPaint,
            )
        }
    }
}

@Composable
fun MashGradientSurface(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        AnimatedAlphaBox(
            enterSpec = enterSpec,
            exitSpec = exitSpec,
            visible = visible,
            label = "AnimatedMashGradientCircles",
        ) {
            AnimatedMashGradientCircles()
        }
    }
}

@Composable
@Preview
private fun MashGradientSurfacePreview() {
    CalendarThemeContent {
        MashGradientSurface()
    }
}

/**
 * Zero is not negative, so an orbit value of 0 would start at 3 o'clock.
 */
fun isNegative(value: Int): Boolean = value < 0
