/*
 * Draws the animated box that holds a PEP view and picks its content from `pepViewState`: a
 * symbol, a nudge or a canvas. Width and height follow `contentsSize` with a tween whose duration
 * depends on the state, and the whole box shrinks slightly while pressed. An outer box adds
 * outline thickness on every side and shows a ring only for symbol and nudge states. The inner box
 * draws the background and the chosen content. The `radius` state is written by
 * `PEPViewSymbolEffect` and read by every rounded shape here, and the drag callbacks of all three
 * contents write the shared `isOnDrag` and `offsetY` states.
 */
package com.navercorp.android.pep.ui

import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.AnnotatedString
import com.navercorp.android.pep.common.log.PEPSdkLogger
import com.navercorp.android.pep.ui.canvas.Canvas
import com.navercorp.android.pep.ui.config.PEPWebViewConfig
import com.navercorp.android.pep.ui.theme.PEPUITheme
import com.navercorp.android.pep.ui.util.CurveUtils
import com.navercorp.android.pep.ui.util.DpSize
import com.navercorp.android.pep.ui.util.NudgeSize
import com.navercorp.android.pep.ui.util.PEPViewState
import com.navercorp.android.pep.ui.util.PEPViewStateValue
import com.navercorp.android.pep.ui.util.SymbolDirection
import com.navercorp.android.pep.ui.util.isCanvas
import com.navercorp.android.pep.ui.util.isHide
import com.navercorp.android.pep.ui.util.isNudge
import com.navercorp.android.pep.ui.util.isSymbol
import com.navercorp.android.pep.ui.util.noRippleClickable
import com.nhn.webkit.controller.WebViewController
import kotlinx.coroutines.launch

/**
 * Holds every input needed to draw one PEP view. `invoke` is composable, so it must be called
 * during composition, for example as `PEPViewBoxContent(...)()`.
 */
@Suppress("unused")
private class PEPViewBoxContent(
    private val pepViewState: PEPViewState,
    private val contentsSize: DpSize,
    private val outLineSize: Dp,
    private val latestOnDismiss: State<(PEPViewStateValue, PEPDismissType) -> Unit>,
    private val nudgeSize: NudgeSize,
    private val contentsBoxWidth: Dp,
    private val symbolDirection: SymbolDirection,
    private val closeNudgeSymbolActionEnable: Boolean,
    private val density: Density,
    private val onDismissAction: (PEPDismissType) -> Unit,
    private val message: AnnotatedString,
    private val pepWebViewConfig: PEPWebViewConfig,
    private val webViewController: WebViewController,
    private val isOnDrag: MutableState<Boolean>,
    private val offsetY: MutableState<Dp>,
    private val latestOnClick: State<(PEPViewState) -> Unit>,
    private val boxWithConstraintsScope: BoxWithConstraintsScope
) {
    @Composable
    internal operator fun invoke() {
        // Keyed on `Unit`, so the effect is set up once when this content enters composition and
        // is disposed only when it leaves. The callback is read through `latestOnDismiss.value` at
        // dispose time, so the newest lambda receives the state current at that moment, with
        // `PEPDismissType.NONE`.
        DisposableEffect(Unit) {
            onDispose {
                latestOnDismiss.value(pepViewState.currentValue, PEPDismissType.NONE)
            }
        }

        // The duration is chosen from the state at each recomposition: hide gives 200 ms, nudge or
        // symbol gives 10 ms, and anything else gives 400 ms. For example, a size change while in
        // a nudge state finishes in 10 ms, which is close to a jump.
        val RESIZING_DURATION = 400
        val contentsAnimationDuration = if (pepViewState.currentValue.isHide()) {
            PEPSdkLogger.d(
                "pepViewState.isHide() - contentsSize.height ${contentsSize.height} - outLineSize $outLineSize"
            )
            200
        } else if (pepViewState.isNudge() || pepViewState.isSymbol()) {
            10
        } else {
            RESIZING_DURATION
        }
        // Height and width animate separately toward `contentsSize` but share the same duration
        // and easing, so both finish together.
        val animatedHeight: Dp by animateDpAsState(
            targetValue = contentsSize.height,
            animationSpec = tween(
                durationMillis = contentsAnimationDuration,
                easing = CurveUtils.INSTANCE.easeStandard
            ),
            finishedListener = { }
        )
        val animatedWidth: Dp by animateDpAsState(
            targetValue = contentsSize.width,
            animationSpec = tween(
                durationMillis = contentsAnimationDuration,
                easing = CurveUtils.INSTANCE.easeStandard
            ),
            finishedListener = { }
        )
        // Scales to 0.96 while `isPressed` is true and back to 1 when released, over 200 ms. It is
        // applied to the outer box, so the outline and the content shrink together.
        val animatedScale: Float by animateFloatAsState(
            targetValue = if (pepViewState.isPressed)
                0.96f
            else
                1f,
            animationSpec = tween(
                durationMillis = 200,
                easing = CurveUtils.INSTANCE.easeStandard
            ),
            label = "scale"
        )

        // The outer box is sized to the animated content plus one outline on each side. For
        // example, a 100 dp wide content with a 2 dp outline gives a 104 dp wide box.
        Box(
            modifier = Modifier
                .width(width = animatedWidth + (outLineSize * 2))
                .height(height = animatedHeight + (outLineSize * 2))
                .scale(scale = animatedScale),
            contentAlignment = Alignment.Center
        ) {
            // The corner radius starts at `cornerSizeMax` and survives recomposition.
            // `PEPViewSymbolEffect` changes it, and the ring border and both backgrounds read it,
            // so all the corners stay in step.
            val radius: MutableState<Dp> = remember { mutableStateOf(PEPViewDefaults.cornerSizeMax) }
            // This effect restarts, cancelling the previous run, whenever the current state value
            // or `nudgeSize` changes. It does not restart on `isPressed` or size changes alone.
            LaunchedEffect(key1 = pepViewState.currentValue, key2 = nudgeSize) {
                PEPViewSymbolEffect(
                    pepViewState = pepViewState,
                    nudgeSize = nudgeSize,
                    corner = radius
                )
            }
            // The ring exists only for symbol and nudge states. It appears without an enter
            // animation but fades out over 200 ms when the state leaves both, for example on hide.
            AnimatedVisibility(
                visible = pepViewState.isSymbol() || pepViewState.isNudge(),
                enter = EnterTransition.None,
                exit = fadeOut(
                    animationSpec = tween(
                        durationMillis = 200,
                        easing = CurveUtils.INSTANCE.easeStandard
                    )
                )
            ) {
                // outline around the symbol / nudge contents
                Box(
                    modifier = Modifier
                        .width(width = contentsBoxWidth + outLineSize * 2)
                        .fillMaxHeight()
                        .border(
                            width = outLineSize,
                            color = PEPUITheme.colorScheme.nudgeBG,
                            shape = if (pepViewState.isSymbol()) {
                                // A symbol always gets a full circle, whatever the value of
                                // `radius`.
                                CircleShape
                            } else {
                                // The border is drawn outside the inner content, so the corner is
                                // enlarged by `outLineSize`. This keeps the ring the same
                                // thickness around the curve as along the straight edges.
                                RoundedCornerShape(radius.value + outLineSize)
                            }
                        )
                )
            }

            // This scope is tied to this composition, so coroutines launched from the canvas
            // callback are cancelled when the content leaves composition.
            val coroutineScope = rememberCoroutineScope()
            // API level 31 (S) and higher use `nudgeBG`, and older devices use `nudgeBGBelow`.
            // This background is drawn under every content type.
            val nudgeBackgroundColor =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PEPUITheme.colorScheme.nudgeBG
                } else {
                    PEPUITheme.colorScheme.nudgeBGBelow
                }
            Box(
                modifier = Modifier
                    .width(width = animatedWidth)
                    .height(height = animatedHeight),
                contentAlignment = Alignment.Center
            ) {
                /**
                 * Rectangle background behind the contents
                 * : drawn regardless of the status of the content.
                 */
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = nudgeBackgroundColor,
                            shape = RoundedCornerShape(radius.value.value.dp)
                        )
                )
                // The content is chosen from the current state. While hiding, it is chosen instead
                // from `latestValue`, so the old content stays drawn as the box shrinks. Symbol is
                // tested first, then nudge, then canvas. If none matches, only the background box
                // is drawn.
                if (pepViewState.isSymbol() ||
                    (pepViewState.currentValue.isHide() && pepViewState.latestValue.isSymbol())
                ) {
                    SymbolView(
                        modifier = Modifier.fillMaxSize(),
                        symbolDirection = symbolDirection,
                        actionEnable = closeNudgeSymbolActionEnable,
                        onDrag = { dragging, offset ->
                            isOnDrag.value = dragging
                            offsetY.value = with(density) { offset.toDp() }
                        },
                        clickAction = {
                            latestOnClick.value.invoke(pepViewState)
                        },
                        dismissAction = { onDismissAction(PEPDismissType.NONE) }
                    )
                } else if (pepViewState.isNudge() ||
                    (pepViewState.currentValue.isHide() && pepViewState.latestValue.isNudge())
                ) {
                    // NUDGE
                    NudgeView(
                        message = message,
                        isMultiLine = nudgeSize.isMultiLine,
                        modifier = Modifier.fillMaxSize(),
                        pepViewState = pepViewState,
                        actionEnable = closeNudgeSymbolActionEnable,
                        onDrag = { dragging, offset ->
                            isOnDrag.value = dragging
                            offsetY.value = with(density) { offset.toDp() }
                        },
                        dismissAction = { onDismissAction(PEPDismissType.NONE) },
                        clickAction = {
                            latestOnClick.value.invoke(pepViewState)
                        }
                    )
                } else if (pepViewState.isShowCanvasLoading() || pepViewState.isShowCanvas() ||
                    (pepViewState.currentValue.isHide() && pepViewState.latestValue.isCanvas())
                ) {
                    // CANVAS
                    Canvas(
                        pepWebViewConfig.copy(
                            webViewController = webViewController
                        ),
                        { onDismissAction(it) },
                        {
                            // This callback only logs the current state and the `maxHeight` of the
                            // enclosing `BoxWithConstraints`.
                            PEPSdkLogger.d(
                                "canvas state ${pepViewState.currentValue} - maxHeight ${boxWithConstraintsScope.maxHeight}"
                            )
                        },
                        { dragging, offset ->
                            isOnDrag.value = dragging
                            // The drag offset arrives in pixels and is converted with the captured
                            // `density`, so `offsetY` always holds Dp. The symbol and nudge
                            // branches do the same conversion.
                            offsetY.value = with(density) { offset.toDp() }
                        },
                        {
                            // The log call runs in a coroutine launched from the remembered scope,
                            // so it runs after this callback returns and never runs once the
                            // composition is gone.
                            coroutineScope.launch {
                                PEPSdkLogger.d("canvas healthy ${pepViewState.currentValue}")
                            }
                        },
                        {
                            // This callback only logs the current state and the `maxWidth` of the
                            // enclosing constraints scope. The canvas modifier then paints
                            // `canvasBG` with the same shared corner radius and attaches
                            // `noRippleClickable()`.
                            PEPSdkLogger.d(
                                "canvas result ${pepViewState.currentValue} - maxWidth ${boxWithConstraintsScope.maxWidth}"
                            )
                        },
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                color = PEPUITheme.colorScheme.canvasBG,
                                shape = RoundedCornerShape(radius.value.value.dp)
                            )
                            .noRippleClickable()
                    )
                }
            }
        }
    }
}
