package com.navercorp.android.pep.ui.canvas.logic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * State holder for the Canvas UI, owning load/error/visibility state and
 * exposing observable flags to the composable.
 *
 * Built on [WebViewState] as the single source of truth: each mutation
 * produces a new immutable snapshot. A retry request is emitted as an event
 * rather than represented as state.
 */
internal class CanvasState(initialWebViewState: WebViewState = WebViewState.INITIAL) {

    /**
     * Mutations replace the whole snapshot, so Compose tracks every derived flag and height
     * through this one read.
     */
    private var webViewState by mutableStateOf(initialWebViewState)

    // Derived UI flags.
    /** True while the loading indicator should be shown. */
    val isLoading: Boolean by derivedStateOf { webViewState.isLoading }

    /** True after a WebView error has been reported. */
    val hasError: Boolean by derivedStateOf { webViewState.hasError }

    /** True when the WebView should be displayed. */
    val isWebViewVisible: Boolean by derivedStateOf { webViewState.isVisible }

    /** True once the canvas has been dismissed. */
    val isDismissed: Boolean by derivedStateOf { webViewState.isDismissed }

    /** Current content height. */
    val height: Dp
        get() = webViewState.height.dp

    /**
     * One extra slot with DROP_OLDEST means tryEmit never fails: retries faster than the collector
     * merge into one, and with no collector the event is lost.
     */
    private val _retryEvent = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /** Emits whenever [retry] is invoked. */
    val retryEvent: SharedFlow<Unit> = _retryEvent.asSharedFlow()

    /**
     * Clears the visibility, ready and error flags.
     *
     * Does not clear [WebViewState.isDismissed] - that state only
     * reverts via [retry].
     */
    fun clearErrorState() {
        // Height and isLoading are kept.
        webViewState = webViewState.copy(isHeightReady = false, isPageFinished = false, hasError = false)
    }

    /**
     * Updates the container height from the page's reported content height and
     * marks the WebView as visible.
     *
     * @param height The new content height reported by the page, in dp.
     */
    fun onContentHeightChange(height: Int) {
        // Any reported height, zero included, makes the WebView visible.
        webViewState = webViewState.copy(height = height, isHeightReady = true)
    }

    /**
     * Requests dismissal of the canvas.
     */
    fun onDismiss() {
        webViewState = webViewState.copy(isDismissed = true)
    }

    /** Called when the "show loading after delay" timer fires. */
    fun onLoadingDelayFinish() {
        webViewState = webViewState.copy(isLoadingDelayFinished = true)
    }

    /** Called when the WebView reports a load error; uses a fixed height of 320. */
    fun onWebViewError() {
        // The fixed height replaces any reported one until the next onContentHeightChange.
        webViewState = webViewState.copy(height = 320, hasError = true)
    }

    /** Called when the WebView reports that the page has finished loading. */
    fun onWebViewPageFinish() {
        webViewState = webViewState.copy(isPageFinished = true)
    }

    /**
     * Requests a reload of the WebView.
     *
     * Resets state to the initial configuration and emits a [retryEvent] so the
     * composable can reload.
     */
    fun retry() {
        // State is reset before the event, so a collector sees the initial state; this also clears
        // isDismissed.
        webViewState = WebViewState.INITIAL
        _retryEvent.tryEmit(Unit)
    }

    /**
     * retryEvent is not saved; WebViewState must be storable in a Bundle for rememberSaveable to
     * accept it.
     */
    companion object {
        /** Persists only the underlying [WebViewState]. */
        val Saver: Saver<CanvasState, WebViewState> = Saver(
            save = { it.webViewState },
            restore = { CanvasState(it) },
        )
    }
}

/**
 * Creates and remembers a [CanvasState] that survives configuration changes
 * and process death.
 */
@Composable
internal fun rememberCanvasState(): CanvasState {
    // The initializer runs only when nothing was restored.
    return rememberSaveable(saver = CanvasState.Saver) { CanvasState() }
}
