/*
 * Shows a dark rounded tooltip with a two-coloured message, a gift icon and a small triangular
 * arrow on its right edge. It scales and fades in from the arrow tip, stays for a fixed time, then
 * scales and fades out and reports that it was dismissed. CalendarSantaTooltip lays out the
 * content, and tooltipStyleModifier owns the visibility state, the timed show-and-hide sequence,
 * tap handling and the drawn bubble and arrow. The timer starts once each time the tooltip enters
 * composition. If the tooltip leaves composition before the timer ends, onDismiss is never called.
 */
package com.nhn.android.calendar.feature.mobile.santa.promotion.ui.component

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.animation.easeOutBack
import com.nhn.android.calendar.core.mobile.ui.animation.easeOutStrong
import com.nhn.android.calendar.feature.mobile.santa.promotion.R
import kotlinx.coroutines.delay

/**
 * Kept as a Long so it can be added to displayDurationMillis in the delay, and converted to Int
 * for the tween.
 */
private const val enterDurationMillis = 300L
private const val exitDurationMillis = 200
/**
 * Counts from the end of the entry animation, because the hide delay adds enterDurationMillis to
 * it.
 */
const val displayDurationMillis = 4000L

private val tooltipBackgroundColor = Color(0xFF3D3D3D)
private val highlightTextColor = Color(0xFFFFEC32)
private val whiteTextColor = Color(0xFFFFFFFF)

private val rowSpacing = 3.dp
private val giftIconSize = 12.dp

private val enterSpec = tween<Float>(
    durationMillis = enterDurationMillis.toInt(),
    easing = easeOutBack,
)

private val exitSpec = tween<Float>(
    durationMillis = exitDurationMillis,
    easing = easeOutStrong,
)

@Composable
fun CalendarSantaTooltip(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // The first phrase is white and the second is yellow, with a plain space between them.
    val text = buildAnnotatedString {
        withStyle(style = SpanStyle(color = whiteTextColor)) {
            append(stringResource(R.string.santa_promotion_tooltip_today))
        }
        append(" ")
        withStyle(style = SpanStyle(color = highlightTextColor)) {
            append(stringResource(R.string.santa_promotion_tooltip_gift))
        }
    }
    Row(
        modifier = tooltipStyleModifier(
            modifier = modifier,
            onClick = onClick,
            onDismiss = onDismiss,
        ),
        horizontalArrangement = Arrangement.spacedBy(rowSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            style = BonUiTheme.typoScheme.detailMedium700,
            textAlign = TextAlign.Center,
        )

        Image(
            painter = painterResource(R.drawable.santa_promotion_gift),
            contentDescription = null,
            modifier = Modifier.size(giftIconSize),
        )
    }
}

@Preview
@Composable
private fun CalendarSantaTooltipPreview() {
    CalendarThemeContent {
        CalendarSantaTooltip()
    }
}

@Composable
private fun tooltipStyleModifier(
    modifier: Modifier,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
): Modifier {
    // In previews the state starts visible, so a static preview shows the tooltip at full scale
    // rather than at zero.
    val isInEditMode = LocalInspectionMode.current

    // Remembered so the state survives recomposition, and writing targetState is what drives the
    // transition.
    val visibleState = remember {
        MutableTransitionState(initialState = isInEditMode)
    }

    val animationTransition = rememberTransition(visibleState)

    // Progress runs from 0 to 1, and the spec follows the target state: enterSpec when showing,
    // exitSpec when hiding.
    val value = animationTransition.animateFloat(
        transitionSpec = {
            if (this.targetState) enterSpec else exitSpec
        },
        label = "tooltip animation progress",
        targetValueByState = { visible ->
            if (visible) 1.0f else 0.0f
        },
    )

    // The effect and pointerInput(Unit) are never restarted, so these holders let them call the
    // latest lambdas passed by the caller.
    val currentOnClick by rememberUpdatedState(onClick)
    val currentOnDismiss by rememberUpdatedState(onDismiss)

    // Show the tooltip, keep it visible, then hide it and report the dismissal
    LaunchedEffect(key1 = Unit) {
        // Keyed on Unit, so the sequence runs once per entry into composition and is cancelled
        // when the tooltip leaves.
        visibleState.targetState = true

        // Waits 300 + 4000 = 4300 ms, so the full display time follows the entry animation.
        @Suppress("MagicNumber")
        delay(displayDurationMillis + enterDurationMillis) // plus enterDuration
        visibleState.targetState = false

        // Waits the 200 ms exit animation before reporting dismissal, so onDismiss fires about
        // 4500 ms after the tooltip appears.
        @Suppress("MagicNumber")
        delay(exitDurationMillis.toLong())
        currentOnDismiss()
    }

    // Order matters: drawBehind sees the size before the end padding, while the background fills
    // only the area inside that padding.
    return modifier
        .graphicsLayer {
            // The pivot is the right edge at mid-height, where the arrow tip sits, so the bubble
            // grows out of the arrow.
            this.transformOrigin = TransformOrigin(
                pivotFractionX = 1.0f,
                pivotFractionY = 0.5f,
            )
            this.scaleX = value.value
            this.scaleY = value.value
            // Alpha follows the same progress, so the tooltip is fully transparent at scale 0.
            this.alpha = value.value
        }
        .pointerInput(Unit) {
            // A tap on the tooltip reports the click.
            detectTapGestures(onTap = { currentOnClick() })
        }
        .drawBehind {
            // The arrow spans the last 10 dp of the full width, but the bubble stops 8 dp short of
            // it. For example, at 100 px wide and one pixel per dp, the arrow runs from x 90 to
            // 100 and the bubble ends at 92, so they overlap with no gap.
            val arrowWidth = 10.dp.toPx()
            val arrowHeight = 10.dp.toPx()
            val arrowHalfHeight = arrowHeight / 2
            val arrowStartYPosition = size.height / 2
            val arrowStartXPosition = size.width - arrowWidth

            // The triangle has a vertical 10 dp base centred on the mid-height, and its tip
            // touches the right edge at the centre.
            val path = Path().apply {
                moveTo(
                    x = arrowStartXPosition,
                    y = arrowStartYPosition - arrowHalfHeight,
                )
                lineTo(
                    x = arrowStartXPosition,
                    y = arrowStartYPosition + arrowHalfHeight,
                )
                lineTo(
                    x = arrowStartXPosition + arrowWidth,
                    y = arrowStartYPosition,
                )
                close()
            }

            // Drawn in the bubble colour so the arrow and bubble read as one shape.
            drawPath(
                path = path,
                color = tooltipBackgroundColor,
            )
        }
        .padding(end = 8.dp)
        .background(
            color = tooltipBackgroundColor,
            shape = RoundedCornerShape(17.dp),
        )
        .padding(
            vertical = 9.dp,
            horizontal = 13.dp,
        )
}
