/*
 * Shows a draggable, rounded web view sheet with loading, error and header overlays, and turns
 * drags, back presses and close clicks into dismiss requests. The composable keeps its own drag
 * offset and passes everything else through the shared CanvasState: the effects at the bottom load
 * the URL, time the loading period, register web view callbacks, and feed page-finish and error
 * events into that state. The overlays read back the state's loading and error flags. Height is
 * reported outward in two ways: once when loading ends and the sheet is not dismissed, and again
 * after the screen size changes.
 */
package com.navercorp.android.pep.ui.canvas

import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.navercorp.android.pep.common.log.PEPSdkLogger
import com.navercorp.android.pep.common.network.NetworkStateMonitor
import com.navercorp.android.pep.ui.PEPDismissType
import com.navercorp.android.pep.ui.annotations.PreviewPEPDefault
import com.navercorp.android.pep.ui.canvas.logic.CanvasJavaScriptBridge
import com.navercorp.android.pep.ui.canvas.logic.CanvasState
import com.navercorp.android.pep.ui.canvas.logic.rememberCanvasState
import com.navercorp.android.pep.ui.config.PEPWebViewConfig
import com.navercorp.android.pep.ui.config.PEPWebViewEventHandler
import com.navercorp.android.pep.ui.theme.PEPTheme
import com.navercorp.android.pep.ui.util.dpToPx
import com.nhn.webkit.controller.WebLoadingEvent
import com.nhn.webkit.controller.WebViewController
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onStart

@Composable
internal fun Canvas(
    pepWebViewConfig: PEPWebViewConfig,
    onDismissRequest: (PEPDismissType) -> Unit,
    onLoadingFinish: (Dp) -> Unit,
    onOffsetChange: (IntOffset, Boolean) -> Unit,
    showCanvasLoading: () -> Unit,
    onScreenSizeChange: (Dp) -> Unit,
    modifier: Modifier = Modifier,
    canvasState: CanvasState = rememberCanvasState(),
) {
    val density = LocalDensity.current
    // Sheet displacement in pixels from its resting position, kept only in this composition and
    // never negative.
    var dragOffsetY by remember { mutableFloatStateOf(0f) }

    // Updates canvasState before notifying the caller, so every dismiss path (back key, handle
    // drag, close button) goes through the same two steps.
    fun onDismiss(pepDismissType: PEPDismissType) {
        canvasState.onDismiss()
        onDismissRequest(pepDismissType)
        PEPSdkLogger.d("onDismissReq-Canvas", "[state]")
    }

    // Shared by the error overlay and the JavaScript bridge, so a retry from native UI or from
    // page script asks the caller to show loading first and then calls canvasState.retry().
    fun onRetryClick() {
        showCanvasLoading.invoke()
        canvasState.retry()
    }

    BackHandler {
        onDismiss(PEPDismissType.CANVAS_BACKKEY)
    }

    // 드래그 오프셋 계산  ( 0 이하로 올라가지 않음 )
    val onDrag =
        remember(onOffsetChange) {
            { delta: Float ->
                dragOffsetY = (dragOffsetY + delta).coerceAtLeast(0f)
                // For example, a drag of 30px and then -50px gives 30 and then max(-20, 0) = 0, so
                // the sheet cannot move above its resting position.
                val intOffset = IntOffset(0, dragOffsetY.toInt())
                // The false flag marks an in-progress drag; the snap-back in onDragStopped sends
                // true.
                onOffsetChange(intOffset, false)
            }
        }

    val draggableState = rememberDraggableState(onDrag)

    Box(
        modifier =
            modifier.then(
                Modifier
                    .clip(RoundedCornerShape(CanvasSpec.CORNER_RADIUS))
                    .draggable(
                        state = draggableState,
                        orientation = Orientation.Vertical,
                        onDragStopped = { _ ->
                            if (dragOffsetY > dpToPx(CanvasSpec.DRAG_THRESHOLD, density)) {
                                // The threshold is in dp, so it is converted with the current
                                // density; on a 3x screen a 100dp threshold means the drag must
                                // exceed 300px.
                                onDismiss(PEPDismissType.CANVAS_HANDLE)
                            } else {
                                // A release below the threshold resets the offset to zero and
                                // reports it with true.
                                dragOffsetY = 0f
                                onOffsetChange(IntOffset(0, dragOffsetY.toInt()), true)
                            }
                        },
                    ),
            ),
    ) {
        // Always composed so the web view keeps its page; visibility comes from canvasState rather
        // than from removing it.
        CanvasWebView(
            isVisible = canvasState.isWebViewVisible,
            controller = pepWebViewConfig.webViewController,
            modifier = Modifier.fillMaxSize(),
        )
        // Loading takes precedence, so the error overlay can only appear once isLoading is false.
        if (canvasState.isLoading) {
            CanvasSkeleton(
                modifier = Modifier.fillMaxSize().padding(horizontal = CanvasSpec.INNER_HORIZONTAL_PADDING),
            )
        } else if (canvasState.hasError) {
            CanvasError(
                onRetry = ::onRetryClick,
                modifier = Modifier.fillMaxSize().padding(horizontal = CanvasSpec.INNER_HORIZONTAL_PADDING),
            )
        }
        // Declared last so it draws above the web view and the overlays.
        CanvasHeader(
            onCloseClick = { onDismiss(PEPDismissType.CANVAS_CLOSE) },
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        )
    }
    SetupWebViewEffect(
        webViewController = pepWebViewConfig.webViewController,
        pepWebViewEventHandler = pepWebViewConfig.pepWebViewEventHandler,
        canvasState = canvasState,
        onRetryClick = ::onRetryClick,
    )
    LoadUrlEffect(url = pepWebViewConfig.url, webViewController = pepWebViewConfig.webViewController, canvasState = canvasState)
    LoadingDelayEffect(canvasState = canvasState)
    SendLoadingFinishEffect(canvasState = canvasState, onLoadingFinish = onLoadingFinish)
    ScreenSizeChangeEffect(
        webViewController = pepWebViewConfig.webViewController,
        onScreenSizeChange = onScreenSizeChange,
    )
}

@PreviewPEPDefault
@Composable
private fun CanvasPreview() {
    PEPTheme {
        Canvas(
            pepWebViewConfig = PEPWebViewConfig(url = { "https://example.com" }),
            onDismissRequest = {},
            onLoadingFinish = {},
            onOffsetChange = { _, _ -> },
            showCanvasLoading = {},
            onScreenSizeChange = {},
        )
    }
}

@Composable
private fun LoadUrlEffect(
    url: () -> String?,
    webViewController: WebViewController?,
    canvasState: CanvasState,
) {
    // Keyed on the controller and state; a new controller cancels the running collection and
    // starts a new one, which loads the URL again.
    LaunchedEffect(webViewController, canvasState) {
        // onStart emits one Unit, so the first load happens when the effect starts, without
        // waiting for a retry.
        canvasState.retryEvent
            .onStart { emit(Unit) }
            .collect {
                // This is checked on every attempt. When offline, the page is not loaded and the
                // error state is set instead, so the retry overlay appears.
                if (NetworkStateMonitor.isNetworkAvailable.value) {
                    canvasState.clearErrorState()
                    // A null URL or a null controller skips the load. The error state has already
                    // been cleared in that case.
                    url.invoke()?.let { url ->
                        webViewController?.loadURL(url)
                    }
                } else {
                    canvasState.onWebViewError()
                }
            }
    }
}

@Composable
private fun LoadingDelayEffect(canvasState: CanvasState) {
    // Collects the same retryEvent with its own onStart, so the initial start and each retry both
    // start a new one-second wait.
    LaunchedEffect(canvasState) {
        canvasState.retryEvent.onStart { emit(Unit) }.collect {
            // The skeleton stays up for at least this delay, even if the page has already
            // finished.
            delay(1000)
            canvasState.onLoadingDelayFinish()
        }
    }
}

@Composable
private fun ScreenSizeChangeEffect(
    webViewController: WebViewController?,
    onScreenSizeChange: (Dp) -> Unit,
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    val screenHeight = configuration.screenHeightDp
    // Seeded with the first composition's size, so the effect's first run returns early and
    // nothing is reported until the size actually changes.
    var savedScreenWidth by remember { mutableIntStateOf(screenWidth) }
    var savedScreenHeight by remember { mutableIntStateOf(screenHeight) }
    // The JavaScript result arrives after a delay and an async callback, so the latest callback is
    // read here without restarting the effect.
    val currentOnScreenSizeChange by rememberUpdatedState(onScreenSizeChange)
    LaunchedEffect(screenWidth, screenHeight) {
        // Also guards against a relaunch with the same size that was already handled.
        if (savedScreenWidth == screenWidth && savedScreenHeight == screenHeight) return@LaunchedEffect

        savedScreenWidth = screenWidth
        savedScreenHeight = screenHeight

        // A new size change cancels this effect while it waits. Only the last change within 500ms
        // evaluates the script.
        delay(500)
        // Returns the client height of the element with id content-height-target. When that
        // element is missing or has zero height, it falls back to the body's scrollHeight.
        val script =
            """(function() {
	const scrollHeight = document.body.scrollHeight;
	const target = document.getElementById("content-height-target");
	const targetClientHeight = target?.clientHeight || 0;
	const height = targetClientHeight || scrollHeight;
	return height;
})();"""

        // A result that does not parse as an integer is dropped. A valid value such as "640" is
        // reported as 640.dp.
        webViewController?.evaluateJavascript(script) { result ->
            result.toIntOrNull()?.let { currentOnScreenSizeChange(it.dp) }
        }
    }
}

@Composable
private fun SendLoadingFinishEffect(
    canvasState: CanvasState,
    onLoadingFinish: (Dp) -> Unit,
) {
    val currentOnLoadingFinish by rememberUpdatedState(onLoadingFinish)
    val isLoading = canvasState.isLoading
    val isDismissed = canvasState.isDismissed

    // Runs again whenever either flag changes. For example, isLoading going from true to false
    // while not dismissed reports the current height once.
    LaunchedEffect(isLoading, isDismissed) {
        if (!isLoading && !isDismissed) {
            currentOnLoadingFinish(canvasState.height)
        }
    }
}

@SuppressLint("ClickableViewAccessibility")
@Composable
private fun SetupWebViewEffect(
    webViewController: WebViewController?,
    pepWebViewEventHandler: PEPWebViewEventHandler?,
    canvasState: CanvasState,
    onRetryClick: () -> Unit,
) {
    // The bridge is rebuilt only when the state or the event handler changes. onRetryClick is not
    // a key, so the first one stays captured.
    val canvasJavaScriptBridge =
        remember(canvasState, pepWebViewEventHandler) {
            CanvasJavaScriptBridge(
                onContentHeightChange = { newHeight ->
                    canvasState.onContentHeightChange(newHeight)
                },
                pepWebViewEventHandler = pepWebViewEventHandler,
                onRetryClick = onRetryClick,
            )
        }
    LaunchedEffect(webViewController, canvasJavaScriptBridge) {
        webViewController?.apply {
            // Page script reaches the bridge under the global name CanvasApp.
            this.addJavascriptInterface(canvasJavaScriptBridge, "CanvasApp")

            // 웹뷰가 세로로 스크롤 가능한 동안에는 부모가 터치를 가로채지 않도록 함
            this.webView.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        // Checks both directions. While the page can scroll up or down, the parent
                        // is asked not to intercept, so the sheet's vertical draggable does not
                        // steal page scrolling.
                        val canScrollVertically = v.canScrollVertically(1) || v.canScrollVertically(-1)
                        v.parent?.requestDisallowInterceptTouchEvent(canScrollVertically)
                    }
                    // When the gesture ends, the parent is allowed to intercept again for the next
                    // gesture.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        v.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // Returning false leaves the event unconsumed, so the web view still scrolls and
                // handles taps.
                false
            }

            // Replaces any loading listener already set on the controller. Loading events other
            // than page-finished and error are ignored.
            this.onLoadingEvent = { _, event ->
                when (event) {
                    is WebLoadingEvent.PageFinished -> {
                        canvasState.onWebViewPageFinish()
                    }
                    is WebLoadingEvent.Error -> {
                        val errorCode = event.code
                        val message = event.message
                        // The failing URL can be null when the event has no uri.
                        val failingUrl = event.uri?.toString()
                        PEPSdkLogger.w(
                            "[Canvas] WebView Error errorCode: $errorCode, message: $message, failingUrl: $failingUrl",
                        )
                        // The error is logged first and then written into the state, which lets
                        // the error overlay show once loading is over.
                        canvasState.onWebViewError()
                    }
                    else -> {}
                }
            }
        }
    }
}
