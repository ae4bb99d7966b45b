/*
 * Renders a single line of text whose font shrinks until it fits the available width.
 * AutoResizeText reads the max width from BoxWithConstraints and asks fitFontSize for a size. It
 * passes a callback that measures the unwrapped text at each candidate size, and the result is
 * cached until the text, style, width or size limits change. fitFontSize steps down from the
 * maximum by stepSp until the measured width fits or the minimum is reached.
 */
package com.nhn.android.calendar.core.mobile.ui.newpicker

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 고정 폭(부모 Modifier에서 width 지정)을 유지한 채,
 * 텍스트 길이에 따라 폰트 크기를 step 단위로 줄여 한 줄로 표시한다.
 *
 * NOTE:
 * - maxFontSize: style.fontSize가 기본값(지정 안하면 style의 fontSize)
 * - minFontSize: 너무 작아지는 것 방지
 * - stepSize: 측정 시 1번에 줄일 폰트 step (성능/정확도 타협점)
 */

@Composable
fun AutoResizeText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    maxFontSize: TextUnit = style.fontSize,
    minFontSize: TextUnit = with(LocalDensity.current) { minFontSizeDp.toSp() },
    stepSize: TextUnit = with(LocalDensity.current) { stepSizeDp.toSp() },
) {
    // Only sp sizes are accepted because the raw value is later reused as an sp number.
    require(maxFontSize.isSp) { "maxFontSize 는 sp 로 지정되어야 한다. style.fontSize=$maxFontSize" }

    val measurer = rememberTextMeasurer()

    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = alignment,
    ) {
        val maxWidthPx = constraints.maxWidth
        val resolvedFontSize = remember(
            text,
            style,
            maxWidthPx,
            maxFontSize,
            minFontSize,
            stepSize,
        ) {
            fitFontSize(
                maxWidthPx = maxWidthPx,
                maxFontSizeSp = maxFontSize.value,
                minFontSizeSp = minFontSize.value,
                stepSp = stepSize.value,
            ) { candidateSp ->
                measurer.measure(
                    text = text,
                    style = style.copy(fontSize = candidateSp.sp),
                    softWrap = false,
                    maxLines = 1,
                    overflow = TextOverflow.Clip,
                ).size.width
            }
        }

        // At the minimum size the text may still be too wide, so it is ellipsized here, while
        // measuring used Clip.
        Text(
            text = text,
            style = style.copy(fontSize = resolvedFontSize.sp),
            maxLines = 1,
            softWrap = false,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

fun fitFontSize(
    maxWidthPx: Int,
    maxFontSizeSp: Float,
    minFontSizeSp: Float,
    stepSp: Float,
    measureWidthPx: (fontSizeSp: Float) -> Int,
): Float {
    // A step that is zero or negative never shrinks the size, so the loop below could run without
    // end.
    require(stepSp > 0f) { "stepSp 는 0 보다 커야 한다. stepSp=$stepSp" }

    // 측정 가능한 폭이 없으면 최대 크기를 그대로 사용
    if (maxWidthPx <= 0) return maxFontSizeSp

    var size = maxFontSizeSp
    while (measureWidthPx(size) > maxWidthPx) {
        // The minimum is reached and the text is still too wide, so that size is returned and
        // truncation is left to the caller.
        if (size <= minFontSizeSp) return size
        // The clamp makes the last step land exactly on the minimum, e.g. max 16, min 12 and step
        // 3 try 16, 13, then 12.
        size = (size - stepSp).coerceAtLeast(minFontSizeSp)
    }
    return size
}

// todo 매직넘버 정리
val minFontSizeDp = 12.dp
val stepSizeDp = 1.dp
