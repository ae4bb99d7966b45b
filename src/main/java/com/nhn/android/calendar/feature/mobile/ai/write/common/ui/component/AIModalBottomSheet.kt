/*
 * Renders a sheet that slides up and fades in or out whenever the state's isExpanded flag changes.
 * The sheet can be dragged vertically between an expanded anchor at offset 0 and a hidden anchor
 * at its own measured height. Until the glow fades out, a blurred gradient glow with a
 * continuously rotating direction is drawn behind the sheet. The glow runs from
 * gradientShadowModifier to rememberGradientShadowPaint, which builds the paint, and then to
 * drawGradientShadow, which draws it. rememberAIModalBottomSheetState creates the drag state and
 * saves only its current anchor across recreation.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common.ui.component

import android.graphics.BlurMaskFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.extension.dpToPx
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.animation.easeOutStrong
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun AIModalBottomSheet(
    modifier: Modifier = Modifier,
    state: AIModalBottomSheetState = rememberAIModalBottomSheetState(),
    content: @Composable () -> Unit = {},
) {
    // The Column only stacks content from the top, centered horizontally; all sheet behaviour
    // comes from the modifier chain.
    Column(
        modifier = modifier.aiModalBottomSheetModifier(state),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        content()
    }
}

@Composable
private fun Modifier.aiModalBottomSheetModifier(
    state: AIModalBottomSheetState,
): Modifier {
    // Written from the anchor callback on each measure and read when sizing the glow gradient; it
    // starts at 0x0, so the gradient has zero length until the first measure.
    val sheetHeight =
        remember { mutableStateOf(IntSize(0, 0)) }
    val shadowBlurRadius = dpToPx(24.dp)
    val cornerRadius = 28.dp
    // Saved across recreation, so the glow fade plays once and is not repeated after a
    // configuration change or process restore.
    val shadowShown = rememberSaveable {
        mutableStateOf(false)
    }

    val shadowTransitionState = remember {
        // On first show the initial state is true, so the glow starts fully visible; after a
        // restore it is false, so the glow starts hidden and never animates.
        MutableTransitionState(!shadowShown.value)
    }

    // shadow transition
    val shadowTransition = updateTransition(
        transitionState = shadowTransitionState,
    )
    // Maps visible to alpha 1 and hidden to 0; with shadowFadeSpec the glow stays at 1 for 3000
    // ms, then drops to 0 over 200 ms.
    val shadowAlpha = shadowTransition.animateFloat(
        transitionSpec = { shadowFadeSpec },
        label = "shadow fade out transtion",
    ) { visible ->
        if (visible) 1f else 0f
    }

    // the shadow fades out only once per saved state
    LaunchedEffect(Unit) {
        // Retargeting to false starts the delayed fade, and marking it shown keeps later
        // compositions from running it again.
        if (!shadowShown.value) {
            shadowTransitionState.targetState = false
            shadowShown.value = true
        }
    }

    // sheet transition
    val sheetTransitionState = remember {
        // Starts closed, so the first LaunchedEffect below animates the sheet in rather than
        // showing it already open.
        MutableTransitionState(false)
    }
    val sheetTransition =
        updateTransition(sheetTransitionState)
    // Closed sheets sit 24 dp lower, so opening slides up by that distance to 0 over 400 ms, and
    // closing slides back over 300 ms.
    val startShadowTranslationY = dpToPx(24.dp)
    val offsetY =
        sheetTransition.animateFloat(
            transitionSpec = { if (targetState) sheetOpenSpec else sheetCloseSpec },
            label = "sheet offset y animation",
        ) {
            if (it) {
                0f
            } else {
                startShadowTranslationY
            }
        }
    val alpha =
        sheetTransition.animateFloat(
            transitionSpec = { if (targetState) sheetOpenSpec else sheetCloseSpec },
            label = "sheet alpha animation",
        ) {
            if (it) {
                1f
            } else {
                0f
            }
        }

    // Keyed on isExpanded, so this runs on first composition and again on every change,
    // retargeting both offset and alpha together.
    LaunchedEffect(state.isExpanded) {
        sheetTransitionState.targetState = state.isExpanded
    }

    // The chain starts from a fresh Modifier, so the 8 dp padding wraps the caller's modifier
    // rather than following it.
    return Modifier
        .padding(sheetPadding)
        .then(this)
        .graphicsLayer {
            translationY = offsetY.value
            this.alpha = alpha.value
        }
        .anchoredDraggable(
            state = state.anchoredDraggableState,
            orientation = Orientation.Vertical,
            interactionSource = state.interactionSource,
            overscrollEffect = ScrollableDefaults.overscrollEffect(),
        )
        .draggableAnchors(
            state = state.anchoredDraggableState,
            orientation = Orientation.Vertical,
        ) { size, _ ->
            sheetHeight.value = size
            // Example: a measured height of 600 px gives EXPANDED at 0 and HIDDEN at 600, so
            // dragging the full height down reaches hidden.
            val height = size.height.toFloat()
            val anchors = DraggableAnchors {
                AIModalBottomSheetAnchor.EXPANDED at 0f
                AIModalBottomSheetAnchor.HIDDEN at height
            }

            // Returns the state's current anchor as the target, so re-measuring keeps the sheet
            // where it is instead of snapping.
            anchors to state.currentAnchor
        }
        .then(
            if (shadowAlpha.value > 0f) {
                Modifier.gradientShadowModifier(
                    size = sheetHeight.value,
                    cornerRadius = dpToPx(cornerRadius),
                    blurRadius = shadowBlurRadius,
                    alpha = shadowAlpha.value,
                )
            } else {
                Modifier
            },
        )
        .clip(RoundedCornerShape(cornerRadius))
        .background(
            color = BonUiTheme.colorScheme.green.neutral.background.default,
            shape = RoundedCornerShape(cornerRadius),
        )
}

/**
 * Lets anchors be computed from the measured size and constraints at layout time; the lambda
 * returns the anchors and the anchor to target.
 */
fun <T> Modifier.draggableAnchors(
    state: AnchoredDraggableState<T>,
    orientation: Orientation,
    anchors: (size: IntSize, constraints: Constraints) -> Pair<DraggableAnchors<T>, T>,
): Modifier = this.then(DraggableAnchorsElement(state, anchors, orientation))

@Composable
private fun Modifier.gradientShadowModifier(
    size: IntSize,
    cornerRadius: Float,
    blurRadius: Float,
    alpha: Float,
): Modifier {
    // Progress runs linearly from 0 to 1 every 3000 ms, then restarts at 0, so the gradient turns
    // one full circle per cycle.
    val infiniteTransition = rememberInfiniteTransition(label = "gradient effect")
    val gradientAngle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = gradientRotationSpec,
        label = "gradient rotation progress",
    )
    // Because progress changes every frame, a new paint is built on each frame while the glow is
    // shown.
    val paint = rememberGradientShadowPaint(
        size = size,
        gradientAngle = gradientAngle,
        blurRadius = blurRadius,
        alpha = alpha,
    )

    return this.drawBehind {
        drawGradientShadow(
            cornerRadius = cornerRadius,
            paint = paint,
        )
    }
}

/**
 * The native canvas is used because the blur comes from an android.graphics.Paint mask filter; the
 * shape covers exactly the layout bounds, with matching corner radii.
 */
private fun DrawScope.drawGradientShadow(
    cornerRadius: Float,
    paint: Paint,
) {
    drawIntoCanvas { canvas ->
        canvas.nativeCanvas.drawRoundRect(
            0f,
            0f,
            size.width,
            size.height,
            cornerRadius,
            cornerRadius,
            paint,
        )
    }
}

@Composable
private fun rememberGradientShadowPaint(
    size: IntSize,
    gradientAngle: Float,
    blurRadius: Float,
    alpha: Float,
): Paint {
    // Keyed on size and angle only, so the paint is rebuilt whenever either of them changes.
    return remember(size, gradientAngle) {
        val width = size.width.toFloat()
        val height = size.height.toFloat()
        val centerX = width / 2f
        val centerY = height / 2f
        // Half the gradient line length; for a width of 1000 px this is 1000 * 1.2 / 2 = 600, so
        // the line spans 1200 px through the centre.
        val radiusX = width * shadowRadiusScale / 2f
        // Progress becomes radians: 0.25 gives PI/2, so the line runs from (cx, cy - 600) to (cx,
        // cy + 600), top to bottom.
        val angla = gradientAngle * 2 * PI

        Paint().apply {
            isAntiAlias = true
            // With null positions the three colours are spaced evenly along the line, and CLAMP
            // repeats the end colours past both ends.
            shader = LinearGradient(
                centerX - (radiusX * cos(angla)).toFloat(),
                centerY - (radiusX * sin(angla)).toFloat(),
                centerX + (radiusX * cos(angla)).toFloat(),
                centerY + (radiusX * sin(angla)).toFloat(),
                intArrayOf(
                    Color(0x9900CBDB).toArgb(),
                    Color(0x99A365FF).toArgb(),
                    Color(0x99FF0004).toArgb(),
                ),
                null,
                Shader.TileMode.CLAMP,
            )
            // Blurring the filled rectangle turns its hard edge into a soft glow that extends by
            // about blurRadius.
            maskFilter = BlurMaskFilter(
                blurRadius,
                BlurMaskFilter.Blur.NORMAL,
            )
            // Converts the 0..1 animation value to Paint's 0..255 range; for example, 0.5 becomes
            // 127 after truncation.
            this.alpha = (255 * alpha).toInt()
        }
    }
}

/**
 * confirmStateChange, density, scope and interactionSource are passed into the state; changing any
 * remember key discards the saved state and starts again from initialValue.
 */
@Composable
fun rememberAIModalBottomSheetState(
    initialValue: AIModalBottomSheetAnchor = AIModalBottomSheetAnchor.EXPANDED,
    confirmStateChange: () -> Boolean = { true },
): AIModalBottomSheetState {
    val scope = rememberCoroutineScope()
    val interactionSource = remember { MutableInteractionSource() }
    val density = LocalDensity.current
    return rememberSaveable(
        initialValue,
        confirmStateChange,
        scope,
        interactionSource,
        density,
        saver = Saver<AIModalBottomSheetState, AIModalBottomSheetAnchor>(
            save = { it.anchoredDraggableState.currentValue },
            restore = { AIModalBottomSheetState(it, density, interactionSource, confirmStateChange, scope) },
        ),
    ) {
        AIModalBottomSheetState(initialValue, density, interactionSource, confirmStateChange, scope)
    }
}

@Composable
@Preview(showBackground = true)
private fun PreviewAI() {
    CalendarThemeContent {
        AIModalBottomSheet()
    }
}

/**
 * Outer spacing applied around the caller's modifier on all four sides.
 */
private val sheetPadding = 8.dp
private val sheetOpenSpec =
    tween<Float>(
        durationMillis = 400,
        delayMillis = 0,
        easing = easeOutStrong,
    )
private val sheetCloseSpec =
    tween<Float>(
        durationMillis = 300,
        delayMillis = 0,
        easing = easeOutStrong,
    )
/**
 * The 3000 ms delay keeps the glow fully visible before its 200 ms fade.
 */
private val shadowFadeSpec =
    tween<Float>(
        durationMillis = 200,
        delayMillis = 3_000,
        easing = easeOutStrong,
    )
private val gradientRotationSpec =
    infiniteRepeatable<Float>(
        animation = tween(
            durationMillis = 3_000,
            delayMillis = 0,
            easing = LinearEasing,
        ),
        repeatMode = RepeatMode.Restart,
    )
private const val shadowRadiusScale = 1.2f
internal val sheetCornerRadius = 50.dp
private const val animationDurationMs = 300
