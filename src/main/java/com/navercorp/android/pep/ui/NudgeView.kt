/*
 * Draws a nudge bubble and its glowing outline. NudgeView puts the message text inside
 * NudgeViewContents, which lays out the symbol icon, spacers and a column whose vertical padding
 * depends on isMultiLine. NudgeView also handles taps and a vertical drag-to-dismiss gesture.
 * During a drag it reports the offset through onOffsetYChange, then either calls onDismiss or
 * reports a snap back to zero. Press state is forwarded to the shared pepViewState.
 * PEPViewViewBlurOutLine draws a rounded gradient that rotates continuously and is blurred only on
 * API 31 and above.
 */
package com.navercorp.android.pep.ui

import android.os.Build
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.navercorp.android.pep.common.log.PEPSdkLogger
import com.navercorp.android.pep.ui.theme.PEPUITheme
import com.navercorp.android.pep.ui.util.GradientOffset
import com.navercorp.android.pep.ui.util.PEPViewState
import com.navercorp.android.pep.ui.util.calculateCoordinates
import com.navercorp.android.pep.ui.util.dpToPx
import com.navercorp.android.pep.ui.util.noRippleClickable
import com.navercorp.android.pep.ui.util.rememberAgentViewState

/**
 * Tappable, drag-to-dismiss nudge showing message in one line or up to ten lines; the caller
 * positions the bubble using the offsets reported through onOffsetYChange.
 */
@Composable
fun NudgeView(
    message: AnnotatedString,
    isMultiLine: Boolean,
    modifier: Modifier = Modifier,
    pepViewState: PEPViewState = rememberAgentViewState(),
    closeNudgeSymbolActionEnable: Boolean = true,
    onOffsetYChange: (Float, Boolean) -> Unit = { _, _ -> },
    onDismiss: () -> Unit = {},
    onClickNudge: () -> Unit = {},
) {
    // Accumulated drag distance in pixels; it never drops below zero and is reset to zero at the
    // end of every drag.
    val offsetY = remember { mutableFloatStateOf(0f) }
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed: Boolean by interactionSource.collectIsPressedAsState()
    // Dismiss threshold in pixels; for example, at density 2.0 this is 64px, so a drag must end
    // with offsetY above 64 to dismiss.
    val deltaOffset = dpToPx(32.dp)

    // Runs again each time the pressed state flips, so pepViewState follows touch down and up.
    LaunchedEffect(isPressed) {
        pepViewState.press(isPressed)
    }

    // When closeNudgeSymbolActionEnable is false, deltas are ignored and offsetY stays 0, so
    // onDragStopped always takes the snap-back branch.
    val draggableState = rememberDraggableState { delta ->
        if (closeNudgeSymbolActionEnable) {
            offsetY.floatValue += delta
            // Dragging upward cannot push the bubble above its rest position; for example, offset
            // 10 with delta -25 becomes 0.
            offsetY.floatValue = offsetY.floatValue.coerceAtLeast(0f)
            // The false flag marks an in-progress drag position.
            onOffsetYChange(offsetY.floatValue, false)
        }
    }

    val draggableModifier = Modifier.draggable(
        state = draggableState,
        orientation = Orientation.Vertical,
        onDragStopped = {
            if (offsetY.floatValue > deltaOffset) {
                // The drag ended past the threshold, so the nudge is dismissed instead of snapping
                // back.
                onDismiss()
            } else {
                // The true flag tells the caller the drag has finished and the position returns to
                // rest.
                onOffsetYChange(0f, true)
            }
            offsetY.floatValue = 0f
        })

    // The draggable and click modifiers share interactionSource, so taps feed the isPressed state
    // that is sent to pepViewState.
    Box(
        modifier = modifier
            .then(draggableModifier.noRippleClickable(interactionSource) { onClickNudge() }),
        contentAlignment = Alignment.Center
    ) {
        NudgeViewContents(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = PEPViewDefaults.innerPaddingEnd)
                .wrapContentHeight(),
            isMultiLine = isMultiLine
        ) {
            // BoxWithConstraints is used here only to log the size available to the text.
            BoxWithConstraints {
                PEPSdkLogger.d("PEPViewContents NudgeViewSize : ${maxWidth}x$maxHeight")
                // maxLines is 10 when isMultiLine is true and 1 otherwise.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    color = PEPUITheme.colorScheme.mainText,
                    text = message,
                    maxLines = if (isMultiLine) 10 else 1,
                    style = PEPViewDefaults.nudgeFont
                )
            }
        }
    }
}

/**
 * Symbol image followed by a column holding [content], whose vertical padding
 * depends on whether the message spans multiple lines.
 */
@Composable
fun NudgeViewContents(
    modifier: Modifier = Modifier,
    isMultiLine: Boolean = false,
    content: @Composable () -> Unit
) {
    // The row holds, in order: a start spacer, the icon box with 10dp top and 11dp bottom padding,
    // a center spacer, and the content column.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(PEPViewDefaults.innerPaddingStart))
        Box(
            modifier = Modifier
                .padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 11.dp)
                .wrapContentSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(R.drawable.symbol),
                contentDescription = "Nudge Icon",
                modifier = Modifier.size(PEPViewDefaults.imageSize),
                alignment = Alignment.Center,
                contentScale = ContentScale.None
            )
        }
        Spacer(modifier = Modifier.width(PEPViewDefaults.innerPaddingCenter))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The top and bottom spacers come from the single-line or multi-line defaults, so the
            // text sits differently depending on isMultiLine.
            Spacer(
                modifier = Modifier.height(
                    if (isMultiLine) PEPViewDefaults.multiInnerPaddingVerticalTop else PEPViewDefaults.singleInnerPaddingVerticalTop
                )
            )
            content()
            Spacer(
                modifier = Modifier.height(
                    if (isMultiLine) PEPViewDefaults.multiInnerPaddingVerticalBottom else PEPViewDefaults.singleInnerPaddingVerticalBottom
                )
            )
        }
    }
}

/**
 * Draws a translucent, rotating three-colour gradient in a rounded shape, inset by a padding
 * derived from blurPadding and blurred when the platform supports it.
 */
@Composable
fun PEPViewViewBlurOutLine(
    blurPadding: Dp,
    boxWidth: Dp,
    modifier: Modifier = Modifier,
    corner: Dp = 16.dp
) {
    // Modifier.blur only takes effect on Android 12 (API 31) and above, so the blur and the 0.85
    // alpha are applied only there; the blur radius is blurPadding minus blurMin.
    val blurModifier = if (Build.VERSION.SDK_INT >= 31) {
        modifier.then(
            Modifier
                .blur(blurPadding - PEPViewDefaults.blurMin)
                .alpha(0.85f)
        )
    } else modifier

    val infiniteTransition =
        rememberInfiniteTransition(label = "RotateGradientAnim")
    // The angle runs linearly from 0 to 360 over 3000ms and restarts. Each frame,
    // calculateCoordinates turns the angle and half the box width in pixels into the gradient's
    // start and end, so the gradient turns once every three seconds.
    val animatedOffset = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 3000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "RotateGradientAnimOffset"
    )

    val animationCoordinate: GradientOffset =
        calculateCoordinates(animatedOffset.value, dpToPx(boxWidth) / 2)

    // The gradient inset is blurPadding minus blurMin on API 31 and above, and blurPadding minus
    // 1dp below that; for example, 5dp on an older device gives 4dp.
    val paddingValue = if (Build.VERSION.SDK_INT >= 31) {
        blurPadding - PEPViewDefaults.blurMin
    } else {
        blurPadding - 1.dp
    }

    // Compose padding cannot be negative, so a negative inset is clamped to zero; for example, a
    // blurPadding of 0.5dp before API 31 gives -0.5dp, which becomes 0.
    val modifierWithPadding = if (paddingValue > 0.dp) paddingValue else 0.dp

    Box(
        modifier = blurModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The gradient fills the outer box minus the inset. Its three colours share alpha 0x96, so
        // the outline stays translucent.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(modifierWithPadding)
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            Color(0x96FF0004),
                            Color(0x96A365FF),
                            Color(0x9600CBDB)
                        ),
                        start = animationCoordinate.start,
                        end = animationCoordinate.end
                    ), shape = RoundedCornerShape(corner)
                )
        )
    }
}
