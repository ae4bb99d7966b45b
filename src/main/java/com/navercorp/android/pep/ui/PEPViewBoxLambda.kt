/*
 * Sizes and places the PEP overlay inside a BoxWithConstraints, then draws it. The composable
 * reads the box's max width and the view state. From these it derives horizontal padding, the
 * measured nudge text size, the outline thickness and the bottom padding, and combines them into
 * the outline box's width, height and start offset. While the current value is hidden but the
 * latest value is not, it lays out from the latest value, so the box keeps its last shape as it
 * hides. It also starts PEPViewEffect each time the current value changes, and passes the sizes
 * and delegates on to PEPViewContents and PEPViewBoxContent.
 */
package com.navercorp.android.pep.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.navercorp.android.pep.common.log.PEPSdkLogger
import com.navercorp.android.pep.ui.canvas.CanvasSpec
import com.navercorp.android.pep.ui.config.PEPWebViewConfig
import com.navercorp.android.pep.ui.util.NudgeDirection
import com.navercorp.android.pep.ui.util.PEPViewState
import com.navercorp.android.pep.ui.util.PEPViewStateValue
import com.navercorp.android.pep.ui.util.SymbolDirection
import com.navercorp.android.pep.ui.util.calNudgePaddingHor
import com.navercorp.android.pep.ui.util.calSymbolPaddingHor
import com.navercorp.android.pep.ui.util.calculateHorizontalPadding
import com.navercorp.android.pep.ui.util.calculateOutLineSize
import com.navercorp.android.pep.ui.util.calculatePEPContentsSize
import com.navercorp.android.pep.ui.util.isCanvas
import com.navercorp.android.pep.ui.util.isHide
import com.navercorp.android.pep.ui.util.isNudge
import com.navercorp.android.pep.ui.util.isSymbol
import com.navercorp.android.pep.ui.util.measureNudgeSize
import com.nhn.webkit.controller.WebViewController

/**
 * Holds every input the layout needs, so the composable body can be invoked with only the box
 * scope.
 */
internal class PEPViewBoxLambda(
    private val pepViewState: PEPViewState,
    private val nudgeDirection: NudgeDirection,
    private val nudgePadding: PaddingValues,
    private val symbolDirection: SymbolDirection,
    private val symbolPadding: PaddingValues,
    private val message: AnnotatedString,
    private val canvasBottomPadding: Dp,
    private val animatedOffsetDelegate: State<Dp>,
    private val latestOnDismissDelegate: State<(PEPViewStateValue, PEPDismissType) -> Unit>,
    private val closeNudgeSymbolActionEnable: Boolean,
    private val onDismissAction: (PEPDismissType) -> Unit,
    private val pepWebViewConfig: PEPWebViewConfig,
    private val webViewController: WebViewController,
    private val isOnDragDelegate: MutableState<Boolean>,
    private val offsetYDelegate: MutableState<Dp>,
    private val latestOnClickDelegate: State<(PEPViewState) -> Unit>,
) {
    @Composable
    operator fun invoke(boxScope: BoxWithConstraintsScope) {
        val boxWidth = boxScope.maxWidth
        // Recomputed only when currentValue changes. During a hide (current hidden, latest not)
        // the latest value is used, so the padding matches the shape that is leaving.
        val horizontalPadding = remember(pepViewState.currentValue) {
            calculateHorizontalPadding(
                state = if (pepViewState.currentValue.isHide() && !pepViewState.latestValue.isHide()) {
                    pepViewState.latestValue
                } else {
                    pepViewState.currentValue
                },
                symbolDirection = symbolDirection,
                symbolPadding = symbolPadding,
                nudgeDirection = nudgeDirection,
                nudgePadding = nudgePadding,
            )
        }

        // Horizontal padding outside the nudge or symbol contents, fed to measureNudgeSize; 0 dp
        // for any other state.
        val nudgeContentsOutPadding = when {
            pepViewState.isNudge() -> calNudgePaddingHor(nudgeDirection, nudgePadding)
            pepViewState.isSymbol() -> calSymbolPaddingHor(symbolDirection, symbolPadding)
            else -> 0.dp
        }
        val out = calculateOutLineSize(pepViewState)
        val textMeasurer = rememberTextMeasurer()
        val density = LocalDensity.current
        // Text measurement is cached on box width, message, outside padding and outline, so it
        // reruns only when one of those changes.
        val nudgeSize = remember(boxWidth, message, nudgeContentsOutPadding, out) {
            PEPSdkLogger.d("PEPViewContents boxWidth : $boxWidth, nudgeContentsOutPadding : $nudgeContentsOutPadding, out: $out ")
            measureNudgeSize(
                pepViewState = pepViewState,
                textMeasurer = textMeasurer,
                density = density,
                boxWidth = boxWidth,
                nudgeContentsOutPadding = nudgeContentsOutPadding,
                out = out,
                message = message,
            )
        }

        // Checks the state itself for symbol, then nudge, then either canvas state; failing those,
        // it falls back to the latest value while hiding.
        val bottomPadding = when {
            pepViewState.isSymbol() -> symbolPadding.calculateBottomPadding()
            pepViewState.isNudge() -> nudgePadding.calculateBottomPadding()
            pepViewState.isShowCanvasLoading() || pepViewState.isShowCanvas() ->
                canvasBottomPadding
            pepViewState.currentValue.isHide() && !pepViewState.latestValue.isHide() -> {
                when {
                    pepViewState.latestValue.isSymbol() -> symbolPadding.calculateBottomPadding()
                    pepViewState.latestValue.isNudge() -> nudgePadding.calculateBottomPadding()
                    pepViewState.latestValue.isCanvas() -> canvasBottomPadding
                    else -> 0.dp
                }
            }

            else -> 0.dp
        }
        // Content size starts from the box width minus horizontal padding on both sides; for
        // example, a 360 dp box with 16 dp padding gives 328 dp.
        val contentPadding = remember(
            pepViewState.currentValue,
            boxWidth,
            nudgeSize,
            pepViewState.canvasHeight,
        ) {
            val nudgeState =
                if (pepViewState.currentValue == PEPViewStateValue.Hidden &&
                    pepViewState.latestValue != PEPViewStateValue.Hidden
                ) {
                    pepViewState.latestValue
                } else {
                    pepViewState.currentValue
                }
            calculatePEPContentsSize(
                state = nudgeState,
                initContentWidth = boxWidth - horizontalPadding * 2,
                canvasHeight = pepViewState.canvasHeight,
                nudgeSize = nudgeSize,
            )
        }

        // Half of the width the content leaves free, compared with out to cap the outline.
        val calOutLine = (boxWidth - contentPadding.width) / 2
        // The outline is the smaller of out and the free half-width, so content plus two outlines
        // never exceeds the box. It is cached per currentValue, so it keeps the width seen at that
        // state change. Example: with box 360, content 328 and out 8, calOutLine is 16, so the
        // outline is 8.
        val outLine = remember(pepViewState.currentValue) {
            if (calOutLine <= out) {
                (boxWidth - contentPadding.width) / 2
            } else {
                out
            }
        }
        val localContext = LocalView.current
        // The effect is cancelled and restarted each time currentValue changes.
        LaunchedEffect(pepViewState.currentValue) {
            PEPViewEffect(
                pepViewState = pepViewState,
                context = localContext,
            )
        }

        // Side padding left once the outline is taken out of the free width.
        val adjust = boxWidth - contentPadding.width - outLine * 2
        // When the outline uses more than half of the free half-width, the rest is split evenly,
        // floored at 0 dp. Otherwise the padding is horizontalPadding minus the outline, and none
        // if the outline already exceeds it. Example: with box 360, content 328 and outline 8, 16
        // < 16 is false, and 16 − 8 gives 8 dp.
        val fixWidth = when {
            outLine > 0.dp && calOutLine < outLine * 2 -> {
                if (adjust > 0.dp) {
                    adjust / 2
                } else {
                    0.dp
                }
            }

            outLine > horizontalPadding -> 0.dp
            outLine > 0.dp -> horizontalPadding - outLine
            else -> horizontalPadding
        }

        // The width is the content plus outline and fixWidth on each side; in the example that is
        // 328 + 16 + 16 = 360 dp.
        val outLineWidth = contentPadding.width + (outLine * 2) + fixWidth * 2
        // Bottom padding is counted once, below the content and both outlines.
        val outLineHeight = contentPadding.height + outLine * 2 + bottomPadding
        // Nudges are centred or right-aligned, symbols right-aligned and canvases centred.
        // Negative results are clamped to 0 dp, and any other direction starts at 0 dp.
        val startPadding = when {
            pepViewState.isNudge() ->
                when (nudgeDirection) {
                    NudgeDirection.CENTER -> ((boxWidth - outLineWidth) / 2).let {
                        if (it > 0.dp) {
                            it
                        } else {
                            0.dp
                        }
                    }

                    NudgeDirection.RIGHT -> (boxWidth - outLineWidth).let {
                        if (it > 0.dp) {
                            it
                        } else {
                            0.dp
                        }
                    }

                    else -> 0.dp
                }

            pepViewState.isSymbol() ->
                when (symbolDirection) {
                    SymbolDirection.RIGHT -> (boxWidth - outLineWidth).let {
                        if (it > 0.dp) {
                            it
                        } else {
                            0.dp
                        }
                    }

                    else -> 0.dp
                }

            pepViewState.currentValue.isCanvas() -> ((boxWidth - outLineWidth) / 2).let {
                if (it > 0.dp) {
                    it
                } else {
                    0.dp
                }
            }

            // Reached while hiding, so the latest value decides the alignment and the box keeps
            // its position as it leaves.
            pepViewState.latestValue.isNudge() ->
                when (nudgeDirection) {
                    NudgeDirection.CENTER -> ((boxWidth - outLineWidth) / 2).let {
                        if (it > 0.dp) {
                            it
                        } else {
                            0.dp
                        }
                    }

                    NudgeDirection.RIGHT -> (boxWidth - outLineWidth).let {
                        if (it > 0.dp) {
                            it
                        } else {
                            0.dp
                        }
                    }

                    else -> 0.dp
                }

            pepViewState.latestValue.isSymbol() ->
                when (symbolDirection) {
                    SymbolDirection.RIGHT -> (boxWidth - outLineWidth).let {
                        if (it > 0.dp) {
                            it
                        } else {
                            0.dp
                        }
                    }

                    else -> 0.dp
                }

            pepViewState.latestValue.isCanvas() -> ((boxWidth - outLineWidth) / 2).let {
                if (it > 0.dp) {
                    it
                } else {
                    0.dp
                }
            }

            else -> 0.dp
        }

        // Only a canvas as the current value gets the fixed top padding.
        val topPadding = when {
            pepViewState.currentValue.isCanvas() -> CanvasSpec.TOP_PADDING
            else -> 0.dp
        }

        // fixWidth is passed as the horizontal padding. The modifier applies the start and top
        // offsets and fixes the outline size.
        PEPViewContents(
            pepViewState = pepViewState,
            bottomPadding = bottomPadding,
            horizontalPadding = fixWidth,
            offsetY = animatedOffsetDelegate.value,
            modifier = Modifier
                .padding(start = startPadding, top = topPadding)
                .width(outLineWidth)
                .height(outLineHeight),
            contents = {
                PEPViewBoxContent(
                    pepViewState = pepViewState,
                    contentPadding = contentPadding,
                    outLine = outLine,
                    latestOnDismissDelegate = latestOnDismissDelegate,
                    nudgeSize = nudgeSize,
                    outLineWidth = outLineWidth,
                    symbolDirection = symbolDirection,
                    closeNudgeSymbolActionEnable = closeNudgeSymbolActionEnable,
                    density = density,
                    onDismissAction = onDismissAction,
                    message = message,
                    pepWebViewConfig = pepWebViewConfig,
                    webViewController = webViewController,
                    isOnDragDelegate = isOnDragDelegate,
                    offsetYDelegate = offsetYDelegate,
                    latestOnClickDelegate = latestOnClickDelegate,
                    boxScope = boxScope,
                )
            },
        )
    }
}
