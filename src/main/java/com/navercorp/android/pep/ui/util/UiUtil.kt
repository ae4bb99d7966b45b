/*
 * Computes sizes and paddings for a view that switches among hidden, symbol, nudge and canvas
 * states, along with small Compose helpers for unit conversion, system bar insets and ripple-free
 * clicks. The state-driven functions branch on a PEPViewStateValue or PEPViewState and return
 * fixed values from PEPViewDefaults or values derived from the passed sizes.
 * calculateHorizontalPadding hands off to the symbol or nudge padding helper. measureNudgeSize
 * measures the message with a TextMeasurer to build a NudgeSize, the type that
 * calculatePEPContentsSize takes for its nudge case. No function keeps state between calls.
 */
package com.navercorp.android.pep.ui.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import com.navercorp.android.pep.common.log.PEPSdkLogger
import com.navercorp.android.pep.ui.PEPViewDefaults
import com.navercorp.android.pep.ui.canvas.CanvasSpec

import kotlin.math.cos
import kotlin.math.sin

internal fun SymbolDirection.isLeft() = this == SymbolDirection.LEFT
internal fun SymbolDirection.isRight() = this == SymbolDirection.RIGHT

internal fun NudgeDirection.isLeft() = this == NudgeDirection.LEFT
internal fun NudgeDirection.isCenter() = this == NudgeDirection.CENTER
internal fun NudgeDirection.isRight() = this == NudgeDirection.RIGHT

/**
 * With neither flag set, the modifier comes back unchanged.
 */
internal fun Modifier.applySystemBarsPadding(
    applyToStatusBar: Boolean,
    applyToNavigationBar: Boolean
) = when {
    applyToStatusBar && applyToNavigationBar -> this.systemBarsPadding()
    applyToStatusBar -> this.statusBarsPadding()
    applyToNavigationBar -> this.navigationBarsPadding()
    else -> this
}

/**
 * A right-aligned nudge reads end padding under Rtl and any other direction reads start padding
 * under Ltr, so the result never depends on the composition's layout direction.
 */
internal fun calNudgePaddingHor(nudgeDirection: NudgeDirection, nudgePadding: PaddingValues) = when (nudgeDirection.isRight()) {
    true -> nudgePadding.calculateEndPadding(LayoutDirection.Rtl)
    false -> nudgePadding.calculateStartPadding(LayoutDirection.Ltr)
}

/**
 * Uses the same fixed-direction rule as the nudge helper, keyed on the symbol direction.
 */
internal fun calSymbolPaddingHor(symbolDirection: SymbolDirection, symbolPadding: PaddingValues) = when (symbolDirection.isRight()) {
    true -> symbolPadding.calculateEndPadding(LayoutDirection.Rtl)
    false -> symbolPadding.calculateStartPadding(LayoutDirection.Ltr)
}

internal fun calculateCanvasPaddingWithGradiant(deviceWidth: Dp): Dp {
    val fixedContentsWidth = when {
        // 기준 너비보다 작으면 양쪽 패딩 적용
        deviceWidth < PEPViewDefaults.canvasDeviceWidthBase -> deviceWidth - (PEPViewDefaults.canvasHorPadding * 2)
        // 그 이상은 최대 너비
        else -> PEPViewDefaults.canvasMaxWidth
    }
    // Below the base width this is exactly canvasHorPadding, so the result then only compares
    // canvasHorPadding with outerPadding. At or above the base width, a device narrower than
    // canvasMaxWidth makes this negative, which falls through to canvasHorPadding.
    val gradiantW = (deviceWidth - fixedContentsWidth) / 2

    return if (gradiantW > PEPViewDefaults.outerPadding) {
        // 백그라운드 그라디언트 영역이 outerPadding보다 크면 outerPadding
        PEPViewDefaults.outerPadding
    } else
        // 이하면 canvasHorPadding
        PEPViewDefaults.canvasHorPadding
}

/**
 * 각도와 반지름으로 그라디언트 시작 좌표와 반대편 끝 좌표를 구함.
 */
internal fun calculateCoordinates(angle: Float, radius: Float): GradientOffset {
    val radian = Math.toRadians(angle.toDouble()) // 각도를 라디안으로 변환
    val x1 = radius * cos(radian)
    val y1 = radius * sin(radian)
    // Adding π mirrors the point through the origin, so the second offset is the negation of the
    // first. For example, angle 90 with radius 50 gives about (0, 50) and (0, -50). Both offsets
    // are relative to (0, 0), not to any bounds.
    val x2 = radius * cos(radian + Math.PI) // 반대편 x 좌표
    val y2 = radius * sin(radian + Math.PI) // 반대편 y 좌표
    return GradientOffset(Offset(x1.toFloat(), y1.toFloat()), Offset(x2.toFloat(), y2.toFloat()))
}

/**
 * 현재 상태에 따른 좌우 패딩 구함.
 */
internal fun calculateHorizontalPadding(
    pepViewStateValue: PEPViewStateValue,
    symbolDirection: SymbolDirection,
    symbolPadding: PaddingValues,
    nudgeDirection: NudgeDirection,
    nudgePadding: PaddingValues,
) = when {
    // Only the symbol and nudge states get padding. The nudge value is floored at nudgeHorPadding,
    // and every other state gets 0.dp.
    pepViewStateValue.isSymbol() -> calSymbolPaddingHor(symbolDirection, symbolPadding)
    pepViewStateValue.isNudge() -> calNudgePaddingHor(nudgeDirection, nudgePadding).let {
        // 기본 설정값(nudgeHorPadding)보다 작으면 기본 설정값 이용
        if (it < PEPViewDefaults.nudgeHorPadding) PEPViewDefaults.nudgeHorPadding else it
    }

    else -> 0.dp
}

internal fun calculateOutLineSize(
    pepViewState: PEPViewState,
): Dp {
    return when {
        // The canvas check runs first. While hidden, the size follows latestValue, so hiding from
        // the symbol state keeps outerPaddingForSymbol and hiding from nudge keeps outerPadding.
        // States not matched above fall to outerPadding.
        pepViewState.currentValue.isCanvas() -> 0.dp
        pepViewState.currentValue.isHide() -> when (pepViewState.latestValue) {
            PEPViewStateValue.Hidden -> 0.dp
            PEPViewStateValue.Symbol -> PEPViewDefaults.outerPaddingForSymbol
            PEPViewStateValue.Nudge -> PEPViewDefaults.outerPadding
            PEPViewStateValue.Canvas, PEPViewStateValue.CanvasLoading -> 0.dp
        }

        pepViewState.currentValue.isSymbol() -> PEPViewDefaults.outerPaddingForSymbol
        else -> PEPViewDefaults.outerPadding
    }
}

internal fun calculatePEPContentsSize(
    pepViewStateValue: PEPViewStateValue,
    deviceWidth: Dp,
    deviceHeight: Dp,
    estimateNudgeSize: NudgeSize,
): DpSize {
    // The symbol state is a square. Canvas states take CanvasSpec's width and the full device
    // height. Nudge and any unmatched state, such as Hidden, report the estimated nudge size.
    return when (pepViewStateValue) {
        PEPViewStateValue.Symbol -> DpSize(PEPViewDefaults.simpleModeSize, PEPViewDefaults.simpleModeSize)
        PEPViewStateValue.Nudge -> DpSize(estimateNudgeSize.width, estimateNudgeSize.height)
        PEPViewStateValue.CanvasLoading, PEPViewStateValue.Canvas -> {
            DpSize(
                CanvasSpec.getWidth(deviceWidth),
                deviceHeight
            )
        }

        else -> DpSize(estimateNudgeSize.width, estimateNudgeSize.height)
    }
}

@Composable
internal fun dpToPx(dp: Dp): Float = with(LocalDensity.current) { dp.toPx() }

@Composable
internal fun pxToDp(px: Int): Dp = with(LocalDensity.current) { px.toDp() }

/**
 * Non-composable overload for callers that hold a Density outside composition.
 */
internal fun dpToPx(
    dp: Dp,
    density: Density
) = with(density) { dp.toPx() }

@Composable
internal fun spToPx(
    sp: TextUnit,
    density: Density = LocalDensity.current
): Float {
    // Scales the sp value linearly by fontScale and then density. For example, 14.sp at fontScale
    // 1.2 and density 2.0 gives 33.6 px.
    return sp.value * density.fontScale * density.density
}

/**
 * A null indication removes visual press feedback. Without a passed source, each call creates a
 * new NoRippleInteractionSource.
 */
internal fun Modifier.noRippleClickable(
    source: MutableInteractionSource? = null,
    onClick: () -> Unit = {},
) = clickable(
    interactionSource = source ?: NoRippleInteractionSource(),
    indication = null,
    onClick = { onClick() },
)

public fun measureNudgeSize(
    pepViewState: PEPViewState,
    textMeasurer: TextMeasurer,
    density: Density,
    maxWidth: Dp,
    gradiantContentsPadding: Dp,
    gradiantWidth: Dp,
    message: AnnotatedString
): NudgeSize {
    // Above 430.dp the width is capped to 400.dp plus both gradient widths. For example, maxWidth
    // 600.dp with gradiantWidth 16.dp gives 432.dp. At or below 430.dp, maxWidth is used as is.
    val adjustMaxWidth =
        if (maxWidth > 430.dp) 400.dp + 2 * gradiantWidth
        else maxWidth

    val nudgeFont = PEPViewDefaults.nudgeFont

    // 텍스트 외 가로 여백: 좌측 패딩 + image size + 중앙 패딩 + 우측 패딩
    val totalMargin =
        PEPViewDefaults.innerPaddingStart + PEPViewDefaults.imageSize + PEPViewDefaults.innerPaddingCenter + PEPViewDefaults.innerPaddingEnd
    // 여백, 그라디언트 영역을 제외한 텍스트 박스 너비
    val textBoxWidth = adjustMaxWidth - totalMargin - gradiantContentsPadding * 2 - gradiantWidth * 2 - 2.dp
    if (textBoxWidth <= 0.dp) PEPSdkLogger.i("[error on NudgeSize] box Width: $adjustMaxWidth gradation Width: $gradiantWidth, state:${pepViewState.latestValue}->${pepViewState.currentValue}")
    // 0 이하일 경우 강제로 크기 지정
    val textWidthLimit = textBoxWidth.takeIf { it > 0.dp } ?: 52.dp
    // The limit is truncated to whole pixels. The text wraps at that width, so a line count above
    // one marks the nudge as multi-line.
    val textLayoutResult = textMeasurer.measure(
        message,
        nudgeFont,
        constraints = Constraints(maxWidth = with(density) { textWidthLimit.toPx() }.toInt())
    )
    val textWidth = with(density) { textLayoutResult.size.width.toDp() }
    val textHeight = with(density) { textLayoutResult.size.height.toDp() }
    val isMultiLine = textLayoutResult.lineCount > 1

    // The single-line height comes from a one-character reference measurement rather than from the
    // message, so every single-line nudge gets the same height.
    val baseTextSize = measureTextSize(
        textMeasurer,
        density,
        "\ub8f0",
        nudgeFont,
        200.dp
    )
    val imageNudgeSizeHeight = if (isMultiLine) {
        (PEPViewDefaults.multiInnerPaddingVerticalTop + PEPViewDefaults.multiInnerPaddingVerticalBottom) + textHeight
    } else {
        baseTextSize.height + (PEPViewDefaults.singleInnerPaddingVerticalTop + PEPViewDefaults.singleInnerPaddingVerticalBottom)
    }
    PEPSdkLogger.d("PEPViewContents NudgeViewText textBoxSize : ${textWidth}" + " x " + "${textHeight} / baseTextBoxSize : ${baseTextSize} maxWidth : $maxWidth isMultiLine : $isMultiLine")
    // The 2.dp added here matches the 2.dp taken from textBoxWidth. Gradient areas are not
    // included: a 120.dp text with an 80.dp margin gives 202.dp.
    val imageNudgeSizeWidth = textWidth + totalMargin + 2.dp
    return NudgeSize(imageNudgeSizeWidth, imageNudgeSizeHeight, isMultiLine)
}
