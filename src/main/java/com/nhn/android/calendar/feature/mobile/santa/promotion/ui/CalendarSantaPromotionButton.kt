/*
 * Draws a floating promotion button inside the caller's Box. It plays a one-shot intro Lottie,
 * then crossfades to a one-shot button Lottie, can show a speech-bubble tooltip, and on long press
 * shows a wiggling hide badge that opens a confirm dialog. Remembered flags drive the sequence:
 * the intro effect sets isAppearanceDone, which flips isAppearing and lets the button effect and
 * the crossfade move on, and the started/finished flags feed the tooltip decision. The caller owns
 * hiding through isShrunk, and each step is reported back through the callbacks.
 */
package com.nhn.android.calendar.feature.mobile.santa.promotion.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.designsystem.component.DialogState
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.showDialog
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.feature.mobile.santa.promotion.logic.shouldPlayButtonMotion
import com.nhn.android.calendar.feature.mobile.santa.promotion.logic.shouldPlayIntroMotion
import com.nhn.android.calendar.feature.mobile.santa.promotion.logic.shouldShowTooltipMotion
import com.nhn.android.calendar.feature.mobile.santa.promotion.ui.component.CalendarSantaTooltip
import com.nhn.android.calendar.feature.mobile.santa.promotion.R

/**
 * Public so the hide badge node can be found through its testTag semantics.
 */
const val HIDE_BADGE_TEST_TAG = "santa_promotion_hide_badge"

/**
 * Tooltip shift applied with offset, which moves it at draw time without changing the Row's layout
 * size.
 */
private val tooltipOffsetX = 7.dp
private val tooltipOffsetY = 3.dp
/**
 * Negative x pulls the badge left from the button's top-end corner, so it overlaps the button
 * rather than sitting outside it.
 */
private val hideBadgeOffsetX = (-5).dp
private val hideBadgeOffsetY = 4.dp
private val buttonSize = 74.dp
private val lottieSize = 100.dp
private val hideBadgeSize = 24.dp
/**
 * The badge swings from +10 to -10 degrees in 333 ms, and RepeatMode.Reverse swings it back, so
 * one full back-and-forth takes 666 ms.
 */
private const val hideBadgeWiggleAngle = 10f
private const val hideBadgeWiggleDuration = 333
/**
 * Used for the 200 ms fade between alpha 1 and 0 when isShrunk changes.
 */
private val fadeSpec = tween<Float>(durationMillis = 200)
private val containerWidth = 320.dp
private val containerHeight = 240.dp

/**
 * Intro motion is enabled here, so isAppearanceDone starts false and the intro branch of the
 * crossfade is used.
 */
@Preview
@Composable
private fun CalendarSantaPromotionButtonAppearancePreview() {
    CalendarThemeContent {
        Box(
            modifier = Modifier.size(
                width = containerWidth,
                height = containerHeight,
            ),
            contentAlignment = Alignment.Center,
        ) {
            CalendarSantaPromotionButton(
                isAppearanceMotionEnabled = true,
            )
        }
    }
}

@Preview
@Composable
private fun CalendarSantaPromotionButtonDefaultPreview() {
    CalendarThemeContent {
        Box(
            modifier = Modifier.size(
                width = containerWidth,
                height = containerHeight,
            ),
            contentAlignment = Alignment.Center,
        ) {
            CalendarSantaPromotionButton()
        }
    }
}

/**
 * The local isHidden is fed back as isShrunk, so confirming the dialog fades the button out and
 * removes it. The badge starts visible only while rendered in inspection mode.
 */
@Preview
@Composable
private fun CalendarSantaPromotionButtonHideBadgePreview() {
    var isHidden by remember { mutableStateOf(false) }

    CalendarThemeContent {
        Box(
            modifier = Modifier.size(
                width = containerWidth,
                height = containerHeight,
            ),
            contentAlignment = Alignment.Center,
        ) {
            CalendarSantaPromotionButton(
                isShrunk = isHidden,
                isHideBadgeInitiallyShown = LocalInspectionMode.current,
                onHideConfirm = {
                    isHidden = true
                },
            )
        }
    }
}

/**
 * In inspection mode isTooltipShown starts true, because isInspecting and isTooltipEnabled are
 * both true, so the bubble appears without waiting for the motion flags.
 */
@Preview
@Composable
private fun CalendarSantaPromotionButtonTooltipPreview() {
    CalendarThemeContent {
        Box(
            modifier = Modifier.size(
                width = containerWidth,
                height = containerHeight,
            ),
            contentAlignment = Alignment.Center,
        ) {
            CalendarSantaPromotionButton(
                isSpeechBubbleVisible = true,
            )
        }
    }
}

/**
 * Draws the hide icon with an endless wiggle. The rotation is read inside graphicsLayer, so each
 * frame updates only the layer and does not recompose.
 */
@Composable
private fun HideBadge(
    modifier: Modifier = Modifier,
) {
    val wiggleAnimation = rememberInfiniteTransition(label = "hide badge wiggle")
    val rotation by wiggleAnimation.animateFloat(
        initialValue = hideBadgeWiggleAngle,
        targetValue = -hideBadgeWiggleAngle,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = hideBadgeWiggleDuration,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "hide badge wiggle rotation",
    )

    Image(
        painter = painterResource(R.drawable.santa_promotion_delete),
        contentDescription = null,
        modifier = modifier
            .size(hideBadgeSize)
            .graphicsLayer {
                rotationZ = rotation
            },
    )
}

/**
 * All state except hiding lives inside this function. The defaults load both Lottie files from raw
 * resources, and a caller can pass its own composition states instead.
 */
@Composable
fun BoxScope.CalendarSantaPromotionButton(
    modifier: Modifier = Modifier,
    isShrunk: Boolean = false,
    isAppearanceMotionEnabled: Boolean = false,
    isSpeechBubbleVisible: Boolean = false,
    onClick: () -> Unit = {},
    onAppearanceStart: () -> Unit = {},
    onAppearanceMotionEnd: () -> Unit = {},
    onSpeechBubbleShown: () -> Unit = {},
    onSpeechBubbleDismissed: () -> Unit = {},
    onTooltipClick: () -> Unit = {},
    isHideBadgeInitiallyShown: Boolean = false,
    onHideClick: () -> Unit = {},
    onHideCancel: () -> Unit = {},
    onHideConfirm: () -> Unit = {},
    lottieCompositionIntro: State<LottieComposition?> = rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.santa_promotion_intro),
    ),
    lottieCompositionButton: State<LottieComposition?> = rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.santa_promotion_button),
    ),
) {
    val isHidden = isShrunk
    val isAppearanceEnabled = isAppearanceMotionEnabled
    val isTooltipEnabled = isSpeechBubbleVisible
    // rememberSaveable keeps the value across recreation, so a finished intro is not replayed.
    // Keying on the flag resets it when the flag changes: true starts at false (intro pending),
    // false starts at true (intro skipped).
    var isAppearanceDone by rememberSaveable(isAppearanceEnabled) { mutableStateOf(!isAppearanceEnabled) }
    // The parameter is read only on first composition; later changes to isHideBadgeInitiallyShown
    // are ignored.
    var isHideBadgeShown by remember { mutableStateOf(isHideBadgeInitiallyShown) }
    var isHideDialogShown by remember { mutableStateOf(false) }

    val alpha by animateFloatAsState(
        targetValue = if (isHidden) 0f else 1f,
        animationSpec = fadeSpec,
        label = "fade in/out animation",
    )

    // Clears the badge when the caller hides the button, so the badge does not come back on its
    // own if the button is shown again.
    LaunchedEffect(isHidden) {
        if (isHidden) {
            isHideBadgeShown = false
        }
    }

    val isAppearing = !isAppearanceDone
    // The effects below outlive recompositions. rememberUpdatedState lets them call the newest
    // lambdas without restarting the animation.
    val currentOnAppearanceStart by rememberUpdatedState(onAppearanceStart)
    val currentOnAppearanceEnd by rememberUpdatedState(onAppearanceMotionEnd)

    // Feeds the tooltip decision together with the button flags.
    var isIntroStarted by remember { mutableStateOf(false) }
    val introComposition = lottieCompositionIntro.value
    val introAnimatable = rememberLottieAnimatable()

    // Restarts when hiding changes, when the intro finishes, or when the composition finishes
    // loading. The composition stays null until loading is done.
    LaunchedEffect(isHidden, isAppearing, introComposition) {
        if (!shouldPlayIntroMotion(isHidden, isAppearing, introComposition != null)) {
            return@LaunchedEffect
        }
        // The helper only returns a Boolean, so this rebinding is what gives the compiler a
        // non-null composition.
        val composition = introComposition ?: return@LaunchedEffect
        isIntroStarted = true
        currentOnAppearanceStart()
        // Running the cleanup in finally also covers the case where the effect is cancelled
        // because isHidden changed. isAppearing then becomes false, which relaunches the button
        // effect and switches the crossfade.
        try {
            // With one iteration this suspends until a single pass ends.
            introAnimatable.animate(composition, iterations = 1)
        } finally {
            // 취소되더라도 등장 애니메이션은 끝난 것으로 처리
            isAppearanceDone = true
            currentOnAppearanceEnd()
        }
    }

    val buttonComposition = lottieCompositionButton.value
    val buttonAnimatable = rememberLottieAnimatable()
    var isButtonStarted by remember { mutableStateOf(false) }
    var isButtonFinished by remember { mutableStateOf(false) }

    // Uses the same keys as the intro effect, so it relaunches when the intro ends and isAppearing
    // turns false.
    LaunchedEffect(isHidden, isAppearing, buttonComposition) {
        if (!shouldPlayButtonMotion(isHidden, isAppearing, buttonComposition != null)) {
            return@LaunchedEffect
        }
        val composition = buttonComposition ?: return@LaunchedEffect
        isButtonStarted = true
        // initialProgress 0f makes every relaunch, for example after showing the button again,
        // play from the first frame.
        buttonAnimatable.animate(composition, iterations = 1, initialProgress = 0f)
        // Reached only if the pass completes; a cancelled run leaves the flag unchanged.
        isButtonFinished = true
    }

    // Once the fade reaches zero, nothing below is composed. The remembered tooltip state inside
    // the Row is then forgotten and is re-initialised when the button shows again. The effects
    // above keep running.
    if (alpha <= 0f) {
        return
    }

    // 다른 곳 클릭 시 숨김 배지 숨김.
    if (isHideBadgeShown) {
        // Composed before the Row, so the Row is drawn on top. This layer fills the caller's Box
        // and catches taps anywhere outside the button.
        Box(
            modifier = Modifier
                .matchParentSize()
                .clickableWithOutIndication {
                    isHideBadgeShown = false
                },
        )
    }

    // Read here because the tap handler below runs outside composition and cannot read
    // CompositionLocals.
    val haptic = LocalHapticFeedback.current

    Row(
        modifier = modifier
            .graphicsLayer {
                this.alpha = alpha
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Combines the motion flags from both Lottie effects into a single go/no-go for the
        // bubble.
        val isTooltipMotionReady = shouldShowTooltipMotion(
            isAppearing,
            isIntroStarted,
            isButtonStarted,
            isButtonFinished,
        )
        val isInspecting = LocalInspectionMode.current

        // 4. Tooltip 표시 여부 체크
        var isTooltipShown by remember { mutableStateOf(isInspecting && isTooltipEnabled) }
        var isTooltipClicked by remember { mutableStateOf(false) }

        // 4-2. 모션 조건을 만족하면 Tooltip 표시
        LaunchedEffect(isTooltipMotionReady, isTooltipEnabled) {
            if (isTooltipMotionReady && isTooltipEnabled) {
                isTooltipShown = true
                onSpeechBubbleShown()
            }
        }

        // 숨김 배지가 표시되면 Tooltip 숨김.
        LaunchedEffect(isHideBadgeShown) {
            if (isHideBadgeShown) {
                isTooltipShown = false
            }
        }

        // 3. CalendarSantaTooltip 표시
        if (isTooltipShown && !isHideBadgeShown) {
            CalendarSantaTooltip(
                modifier = Modifier
                    .offset(
                        x = tooltipOffsetX,
                        y = tooltipOffsetY,
                    ),
                onClick = {
                    // Tooltip 클릭은 한 번만 전달.
                    if (!isTooltipClicked) {
                        // Set before the callback, so a second tap on the same bubble is ignored
                        // until the tooltip state is remembered afresh.
                        isTooltipClicked = true
                        onTooltipClick()
                    }
                },
                onDismiss = {
                    isTooltipShown = false
                    onSpeechBubbleDismissed()
                },
            )
        }

        Box(
            modifier = Modifier
                .size(buttonSize)
                .pointerInput(Unit) {
                    detectTapGestures(
                        onLongPress = {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            isHideBadgeShown = true
                        },
                        onTap = {
                            if (isHideBadgeShown) {
                                // While the badge is up, a tap on the button only dismisses the
                                // badge and does not forward onClick.
                                isHideBadgeShown = false
                            } else {
                                onClick()
                            }
                        },
                    )
                },
            contentAlignment = Alignment.Center,
        ) {
            // Switches from the intro to the button animation when isAppearing turns false. The
            // progress lambdas read the animatables during drawing, so frames advance without
            // recomposition.
            Crossfade(
                targetState = isAppearing,
                label = "appearance to button crossfade",
            ) { appearing ->
                if (appearing) {
                    LottieAnimation(
                        composition = introComposition,
                        progress = { introAnimatable.progress },
                        modifier = Modifier.height(lottieSize),
                    )
                } else {
                    LottieAnimation(
                        composition = buttonComposition,
                        progress = { buttonAnimatable.progress },
                        modifier = Modifier.height(lottieSize),
                    )
                }
            }

            if (isHideBadgeShown) {
                // Drawn after the crossfade, so it sits on top at the box's top-end corner,
                // shifted 5 dp left and 4 dp down.
                HideBadge(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(
                            x = hideBadgeOffsetX,
                            y = hideBadgeOffsetY,
                        )
                        .testTag(HIDE_BADGE_TEST_TAG)
                        .clickableWithOutIndication {
                            // The caller is notified before the dialog flag is set, so the dialog
                            // appears on the next composition.
                            onHideClick()
                            isHideDialogShown = true
                        },
                )
            }
        }
    }

    // Both buttons close the dialog and the badge. Confirm only reports through onHideConfirm; the
    // button goes away only if the caller then sets isShrunk, as the hide-badge preview does.
    if (isHideDialogShown) {
        showDialog(
            dialogState = DialogState.Normal(
                title = UiText.StringResource(R.string.santa_promotion_hide_title),
                message = UiText.StringResource(R.string.santa_promotion_hide_message),
                onConfirmClick = {
                    isHideDialogShown = false
                    isHideBadgeShown = false
                    onHideConfirm()
                },
                onDismissClick = {
                    isHideDialogShown = false
                    isHideBadgeShown = false
                    onHideCancel()
                },
                confirmText = UiText.StringResource(R.string.santa_promotion_hide_confirm),
                dismissText = UiText.StringResource(R.string.santa_promotion_hide_cancel),
            ),
        )
    }
}
