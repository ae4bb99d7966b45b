/*
 * Draws a full-screen overlay that holds a message view and, while the state shows a canvas or its
 * loading phase, a dimmed backdrop with the canvas content anchored at the bottom. The String
 * overload wraps the text into an AnnotatedString and forwards every argument to the main
 * overload. The main overload reads everything it shows from the shared PEPViewState. Its effects
 * recompute the message alignment when the state value or keyId changes, call onStart when the
 * message or keyId changes, and report a system dismissal when the view leaves composition. The
 * view can also be dismissed by a backdrop tap, a vertical drag past 100 dp, the message view's
 * own dismiss, or the canvas.
 */
package com.navercorp.android.pep.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.navercorp.android.pep.common.network.NetworkStateMonitor
import com.navercorp.android.pep.ui.canvas.CanvasContent
import com.navercorp.android.pep.ui.canvas.CanvasSpec
import com.navercorp.android.pep.ui.canvas.logic.getWebViewController
import com.navercorp.android.pep.ui.config.PEPWebViewConfig
import com.navercorp.android.pep.ui.theme.PEPTheme
import com.navercorp.android.pep.ui.util.CurveUtils
import com.navercorp.android.pep.ui.util.NudgeDirection
import com.navercorp.android.pep.ui.util.NudgeSize
import com.navercorp.android.pep.ui.util.PEPViewState
import com.navercorp.android.pep.ui.util.PEPViewStateValue
import com.navercorp.android.pep.ui.util.SymbolDirection
import com.navercorp.android.pep.ui.util.applySystemBarsPadding
import com.navercorp.android.pep.ui.util.isCenter
import com.navercorp.android.pep.ui.util.isHide
import com.navercorp.android.pep.ui.util.isLeft
import com.navercorp.android.pep.ui.util.isRight
import com.navercorp.android.pep.ui.util.rememberAgentViewState

/**
 * # PEPView
 * Compose 기반으로 전체 화면을 덮는 Overlay를 그리는 View
 */
@Composable
fun PEPView(
    message: String,
    isDark: Boolean = isSystemInDarkTheme(),
    pepViewState: PEPViewState = rememberAgentViewState(),
    closeNudgeSymbolActionEnable: Boolean = true,
    symbolPadding: PaddingValues = PaddingValues(
        bottom = PEPViewDefaults.bottomPadding,
        start = PEPViewDefaults.startPadding,
        end = PEPViewDefaults.startPadding,
    ),
    symbolDirection: SymbolDirection = SymbolDirection.LEFT,
    nudgePadding: PaddingValues = PaddingValues(
        bottom = PEPViewDefaults.bottomPadding,
        start = PEPViewDefaults.startPadding,
        end = PEPViewDefaults.startPadding,
    ),
    nudgeDirection: NudgeDirection = NudgeDirection.CENTER,
    canvasBottomPadding: Dp = PEPViewDefaults.canvasBottomPadding,
    statusBarPaddingEnable: Boolean = false,
    navigationBarPaddingEnable: Boolean = false,
    pepWebViewConfig: PEPWebViewConfig = PEPWebViewConfig.DEFAULT,
    onClick: (PEPViewState) -> Unit = {

    },
    onStart: (PEPViewState) -> Unit = {

    },
    onDismiss: (PEPViewStateValue, PEPDismissType) -> Unit = { _, _ ->

    }
) {
    // The AnnotatedString is rebuilt only when the message text changes, so recompositions with
    // the same text pass an equal instance on.
    val string = remember(message) { AnnotatedString(message) }
    PEPView(
        message = string,
        isDark = isDark,
        pepViewState = pepViewState,
        closeNudgeSymbolActionEnable = closeNudgeSymbolActionEnable,
        symbolPadding = symbolPadding,
        symbolDirection = symbolDirection,
        nudgeDirection = nudgeDirection,
        nudgePadding = nudgePadding,
        canvasBottomPadding = canvasBottomPadding,
        statusBarPaddingEnable = statusBarPaddingEnable,
        navigationBarPaddingEnable = navigationBarPaddingEnable,
        pepWebViewConfig = pepWebViewConfig,
        onStart = onStart,
        onClick = onClick,
        onDismiss = onDismiss
    )
}



/**
 * # PEPView
 * Compose 기반으로 전체 화면을 덮는 Overlay를 그리는 View
 */
@Composable
fun PEPView(
    message: AnnotatedString,
    isDark: Boolean = isSystemInDarkTheme(),
    pepViewState: PEPViewState = rememberAgentViewState(),
    closeNudgeSymbolActionEnable: Boolean = true,
    symbolPadding: PaddingValues = PaddingValues(
        bottom = PEPViewDefaults.bottomPadding,
        start = PEPViewDefaults.startPadding,
        end = PEPViewDefaults.startPadding,
    ),
    symbolDirection: SymbolDirection = SymbolDirection.LEFT,
    nudgeDirection: NudgeDirection = NudgeDirection.CENTER,
    nudgePadding: PaddingValues = PaddingValues(
        bottom = PEPViewDefaults.bottomPadding,
        start = PEPViewDefaults.nudgeHorPadding,
        end = PEPViewDefaults.nudgeHorPadding,
    ),
    canvasBottomPadding: Dp = PEPViewDefaults.canvasBottomPadding,
    statusBarPaddingEnable: Boolean = false,
    navigationBarPaddingEnable: Boolean = false,
    pepWebViewConfig: PEPWebViewConfig = PEPWebViewConfig.DEFAULT,
    onStart: (PEPViewState) -> Unit = {

    },
    onClick: (PEPViewState) -> Unit = {

    },
    onDismiss: (PEPViewStateValue, PEPDismissType) -> Unit = { _, _ ->

    }
) {
    // Reads the current context; the controller below is keyed on it.
    val context = LocalContext.current
    // The controller is recreated only when the context changes; a new pepWebViewConfig passed
    // with the same context keeps the earlier controller.
    val webViewController = remember(context) { pepWebViewConfig.getWebViewController(context) }

    // isOnDrag picks the tween length below: 300 ms while a drag is in progress, 0 ms otherwise,
    // so resets made outside a drag jump at once. The finish listener clears it after each
    // completed animation.
    var isOnDrag by remember { mutableStateOf(false) }
    // Target vertical offset of the message view; onDelta adds 0.2 of each raw drag delta, so a
    // total delta of 500 gives 100.dp.
    var offsetY by remember { mutableStateOf(0.dp) }
    val animatedOffset by animateDpAsState(
        targetValue = offsetY,
        animationSpec = tween(
            durationMillis = if (isOnDrag) 300 else 0,
            easing = CurveUtils.INSTANCE.easeStandard
        ),
        finishedListener = {
            isOnDrag = false
        }
    )

    /**
     * Callback
     */
    val latestOnStart by rememberUpdatedState(newValue = onStart)
    // rememberUpdatedState lets the effects keyed on Unit and the long-lived lambdas call the
    // newest callbacks without restarting.
    val latestOnClick by rememberUpdatedState(newValue = onClick)
    // onDismissAction reads the state value before calling hide(), so the callback receives the
    // value that was showing, not the hidden one.
    val latestOnDismiss by rememberUpdatedState(newValue = onDismiss)

    // Hides the view and reports the value it had before hiding
    val onDismissAction: (PEPDismissType) -> Unit = { pepDismissType ->
        val currentValue = pepViewState.currentValue
        pepViewState.hide()
        latestOnDismiss(currentValue, pepDismissType)
    }

    // Kept in state so measureAlignment can hand back the previous alignment while a visible view
    // is animating to hidden.
    var alignmentDirection by remember { mutableStateOf(Alignment.CenterStart) }

    // Keyed on Unit, so onDispose runs only when PEPView leaves composition, not on state changes.
    DisposableEffect(Unit) {
        onDispose {
            val currentValue = pepViewState.currentValue
            pepViewState.hide()
            // Same order as onDismissAction: capture the value, hide, then report it as
            // SystemOnClosed.
            latestOnDismiss(currentValue, PEPDismissType.SystemOnClosed)
        }
    }

    // Re-runs whenever the state value or keyId changes, including a new keyId with an unchanged
    // value.
    LaunchedEffect(pepViewState.currentValue, pepViewState.keyId) {
        // Passes the current alignment in so it can be kept while hiding (see measureAlignment).
        alignmentDirection = measureAlignment(
            pepViewState = pepViewState,
            alignment = alignmentDirection,
            direction = symbolDirection,
            nudgeDirection = nudgeDirection,
        )
        // On entering symbol or nudge mode, any drag offset left behind is cleared and the next
        // reset animates with zero duration.
        if (pepViewState.isSymbol() || pepViewState.isNudge()) {
            offsetY = 0.dp
            isOnDrag = false
        }
    }

    PEPTheme(
        isDark = isDark,
    ) {
        // While paused nothing is drawn, but the effects declared outside this block keep running.
        if (!pepViewState.isPause) {
            Box(modifier = Modifier.fillMaxSize()) {
                // Canvas Content
                AnimatedVisibility(
                    visible = pepViewState.isShowCanvas() || pepViewState.isShowCanvasLoading(),
                    enter = fadeIn(
                        animationSpec = tween(
                            durationMillis = 300,
                            easing = CurveUtils.INSTANCE.easeStandard
                        )
                    ),
                    exit = fadeOut(
                        animationSpec = tween(
                            durationMillis = 200,
                            easing = CurveUtils.INSTANCE.easeStandard,
                        )
                    )
                ) {
                    // Dimmed background behind the canvas; tapping it dismisses the view
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = Color.Black.copy(alpha = 0.5f))
                            .clickable {
                                // A tap anywhere on the dimmed backdrop hides the view and reports
                                // ClearHideButton.
                                onDismissAction(PEPDismissType.ClearHideButton)
                            }
                    )
                }

                // Message Content
                BoxWithConstraints(
                    modifier = Modifier
                        .fillMaxSize()
                        .applySystemBarsPadding(
                            statusBarPaddingEnable,
                            navigationBarPaddingEnable,
                        ),
                    contentAlignment = alignmentDirection,
                ) {
                    // The width is capped to the constraint from BoxWithConstraints. Padding is
                    // nudgePadding in nudge mode and symbolPadding otherwise, including canvas
                    // states. The drag offset is applied after the padding.
                    PEPMessageView(
                        modifier = Modifier
                            .widthIn(max = maxWidth)
                            .padding(
                                paddingValues = if (pepViewState.isNudge()) nudgePadding else symbolPadding
                            )
                            .offset(
                                x = 0.dp,
                                y = animatedOffset,
                            )
                            // Drag & Drop 동작을 위한 코드
                            .draggable(
                                orientation = Orientation.Vertical,
                                enabled = closeNudgeSymbolActionEnable,
                                state = rememberDraggableState(
                                    onDelta = {
                                        isOnDrag = true
                                        offsetY += (it * 0.2f).dp
                                    }
                                ),
                                onDragStopped = {
                                    if (animatedOffset >= 100.dp || animatedOffset <= (-100).dp) {
                                        // The threshold is checked against the animated offset,
                                        // which can lag behind offsetY during the 300 ms tween.
                                        // Either direction past 100.dp dismisses, and offsetY is
                                        // reset to zero in all cases.
                                        onDismissAction(PEPDismissType.DraggableHide)
                                    }
                                    offsetY = 0.dp
                                }
                            ),
                        text = message,
                        pepViewState = pepViewState,
                        symbolDirection = symbolDirection,
                        nudgeDirection = nudgeDirection,
                        cornerRadius = measureBGCornerRound(
                            currentState = pepViewState,
                            nudgeSize = pepViewState.nudgeSize,
                            defaultRadius = PEPViewDefaults.cornerSizeMax,
                        ),
                        onClickCallback = {
                            latestOnClick(pepViewState)
                        },
                        onDismiss = onDismissAction,
                    )

                    // Drawn in the same box as the message view, aligned bottom-centre above
                    // canvasBottomPadding. Its dismiss reports the value CanvasContent supplies,
                    // then hides. This is the reverse of the order used by onDismissAction.
                    if (pepViewState.isShowCanvas() || pepViewState.isShowCanvasLoading()) {
                        CanvasContent(
                            modifier = Modifier
                                .align(alignment = Alignment.BottomCenter)
                                .padding(bottom = canvasBottomPadding),
                            state = pepViewState,
                            pepWebViewConfig = pepWebViewConfig,
                            webViewController = webViewController,
                            onDismissCallback = {
                                latestOnDismiss(it, PEPDismissType.ContentWebViewDismiss)
                                pepViewState.hide()
                            },
                        )
                    }
                }
            }
        }
    }

    // Calls onStart on first composition and again whenever the message or keyId changes.
    LaunchedEffect(
        key1 = message,
        key2 = pepViewState.keyId,
    ) {
        latestOnStart(pepViewState)
    }

    // Called on every composition, but the effect inside runs only once per entry into
    // composition.
    InitializeNetworkStateMonitor()
}

/**
 * Starts the network state monitor with the current context.
 */
@Composable
private fun InitializeNetworkStateMonitor() {
    val context = LocalContext.current
    // Keyed on Unit, so each PEPView that enters composition calls initialize once; several
    // PEPViews each call it.
    LaunchedEffect(Unit) {
        NetworkStateMonitor.initialize(context = context)
    }
}

/**
 * Preview at 750 dp width; PreviewLightDark adds light and dark variants of the same layout.
 */
@Preview(
    showSystemUi = false,
    widthDp = 750,
)
/**
 * Uses all defaults, so it shows the String overload with rememberAgentViewState and the default
 * directions.
 */
@PreviewLightDark
@Composable
private fun PEPViewPreview() {
    PEPTheme {
        // 오버레이 메시지가 화면을 꽉 채우기 때문에 Box기반을 가정
        Box(modifier = Modifier.fillMaxSize()) {
            PEPView(
                message = "The POC Project - PEP(Post Embedded Pleasure)",
            )
        }
    }
}

// While the view is hiding from a visible state, the previous alignment is kept
private fun measureAlignment(
    pepViewState: PEPViewState,
    alignment: Alignment,
    direction: SymbolDirection,
    nudgeDirection: NudgeDirection,
): Alignment {
    // Starts from the given alignment, which is returned unchanged when the view is hidden but
    // latestValue is not Hidden.
    var alignmentValue = alignment
    // Recomputes when the view is visible or latestValue is Hidden. Otherwise the view is hiding,
    // and keeping the old alignment stops it from jumping during the exit.
    if (!pepViewState.currentValue.isHide() || pepViewState.latestValue == PEPViewStateValue.Hidden) {
        // Symbol with LEFT gives CenterStart and any other direction gives CenterEnd. Nudge with
        // RIGHT gives CenterEnd, while LEFT or CENTER give CenterStart. Every other state gives
        // CenterStart.
        alignmentValue = if (pepViewState.isSymbol()) {
            if (direction.isLeft()) Alignment.CenterStart else Alignment.CenterEnd
        } else if (pepViewState.isNudge()) {
            if (nudgeDirection.isRight()) Alignment.CenterEnd else Alignment.CenterStart
        } else {
            Alignment.CenterStart
        }
    }
    // Stored by the caller into alignmentDirection, which becomes the BoxWithConstraints
    // contentAlignment.
    return alignmentValue
}

// While the view is hiding from a visible state, the given radius is kept
internal fun measureBGCornerRound(currentState: PEPViewState, nudgeSize: NudgeSize, defaultRadius: Dp): Dp {
    // Same hiding rule as measureAlignment. While a visible view is going to hidden, defaultRadius
    // is returned; the caller passes cornerSizeMax.
    if (currentState.currentValue.isHide() && currentState.latestValue != PEPViewStateValue.Hidden) {
        return defaultRadius
    }
    // Symbols and single-line nudges get cornerSizeMax. A multi-line nudge fails this test and,
    // not being a canvas state, falls through to 16.dp.
    return if (currentState.isSymbol() || (currentState.isNudge() && !nudgeSize.isMultiLine)) {
        PEPViewDefaults.cornerSizeMax
    } else if (currentState.isShowCanvas() || currentState.isShowCanvasLoading()) {
        // Canvas and canvas-loading states use the canvas corner radius.
        CanvasSpec.CORNER_RADIUS
    } else {
        // Used for every state not matched above, such as a multi-line nudge.
        16.dp
    }
}

// Horizontal start offset that centers the content; the given offset is kept while hiding
@Suppress("detekt.LongParameterList")
private fun measureStartOffset(
    currentState: PEPViewState,
    nudgeDirection: NudgeDirection,
    currentOffset: Dp,
    maxWidth: Dp,
    contentWidth: Dp,
): Dp {
    if (currentState.currentValue.isHide() && currentState.latestValue != PEPViewStateValue.Hidden) {
        return currentOffset
    }
    return if (currentState.isSymbol()) {
        0.dp
    } else if (currentState.isNudge() && !nudgeDirection.isCenter()) {
        0.dp
    } else {
        (maxWidth - contentWidth) / 2
    }
}
