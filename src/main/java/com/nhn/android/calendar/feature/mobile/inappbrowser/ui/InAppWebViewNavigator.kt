/*
 * Queues browser actions from the public methods as events on a shared flow, launched in the given
 * scope, and handleNavigationEvents replays them on the main thread against a WebView. Popup
 * windows are stacked as extra WebViews inside the receiver's parent FrameLayout, and
 * windowStackCount, starting at 1 for the base view, tracks how many are open. Most actions target
 * the frame's last child. Back steps back in that child or closes it, and it falls back to
 * onWindowClose once only the base view is left. handleNavigationEvents must already be
 * collecting, because events emitted with no collector are lost.
 */
package com.nhn.android.calendar.feature.mobile.inappbrowser.ui

import android.content.Intent
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.view.children
import com.google.accompanist.web.WebViewNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

@Stable
class InAppWebViewNavigator(
    private val coroutineScope: CoroutineScope,
    val navigator: WebViewNavigator,
    val onWindowClose: () -> Unit,
) {
    /**
     * With no replay and no buffer, emit waits until the collector takes each event, and an event
     * emitted with no collector is dropped.
     */
    private val navigationEvents = MutableSharedFlow<NavigationEvent>()

    /**
     * Only updateVisitedHistory sets this in the shown code, after a popup is removed, so it can
     * lag behind navigation inside a single window.
     */
    var canGoBack: Boolean by mutableStateOf(false)
        internal set

    var canGoForward: Boolean by mutableStateOf(false)
        internal set

    // StackCount is WebView stack count
    private var windowStackCount: Int by mutableIntStateOf(1)

    /**
     * The count goes up even when view's parent is not a FrameLayout and nothing was added.
     */
    private fun addView(view: WebView, window: NavigationEvent.NewWindow) {
        val flFrame = view.parent as? FrameLayout
        flFrame?.addView(window.webView)
        plusStackCount()
    }

    /**
     * With one window the receiver is current. Otherwise the last child of its parent FrameLayout
     * is used, and the result is null if that parent is not a FrameLayout.
     */
    private fun currentWebView(view: WebView): WebView? {
        // A count of 1 means no popups are open, so the frame is not consulted.
        return if (windowStackCount == 1) {
            view
        } else {
            (view.parent as? FrameLayout)?.children?.lastOrNull() as? WebView
        }
    }

    private fun minusStackCount() {
        windowStackCount--
    }

    /**
     * With only the base view left, closing leaves the browser through onWindowClose. Otherwise
     * the topmost popup is removed.
     */
    private fun onCloseWindow(view: WebView, subView: WebView) {
        if (windowStackCount == 1) {
            onWindowClose()
        } else {
            removeLastWebView(view, subView)
        }
    }

    private fun plusStackCount() {
        windowStackCount++
    }

    /**
     * If the parent is not a FrameLayout or has no children, nothing is removed and the count
     * stays unchanged.
     */
    private fun removeLastWebView(view: WebView, subView: WebView) {
        val flFrame = view.parent as? FrameLayout
        flFrame?.children?.lastOrNull()?.let {
            flFrame.removeView(it)
            // Runs after removal so the history is read from the view that is now last in the
            // frame.
            updateVisitedHistory(view, subView)
            minusStackCount()
        }
    }

    /**
     * Falls back to subView when the frame yields no WebView. For example, with the base view and
     * one popup, removing the popup leaves the base view last, so its history sets both flags.
     */
    private fun updateVisitedHistory(view: WebView, subView: WebView) {
        val flFrame = view.parent as? FrameLayout
        (flFrame?.children?.lastOrNull() as? WebView ?: subView).let {
            canGoBack = it.canGoBack()
            canGoForward = it.canGoForward()
        }
    }

    private sealed interface NavigationEvent {
        data object Back : NavigationEvent
        data object Forward : NavigationEvent
        data class NewWindow(val webView: WebView) : NavigationEvent
        data object CloseWindow : NavigationEvent
        data object Reload : NavigationEvent
        data object Share : NavigationEvent
        data object StopLoading : NavigationEvent

        data class LoadHtml(
            val html: String,
            val baseUrl: String? = null,
            val mimeType: String? = null,
            val encoding: String? = "utf-8",
            val historyUrl: String? = null,
        ) : NavigationEvent

        data class LoadUrl(
            val url: String,
            val additionalHttpHeaders: Map<String, String> = emptyMap(),
        ) : NavigationEvent
    }

    /**
     * True only when back history is empty and a popup is open. A count of 2 with canGoBack false
     * gives true, and a count of 1 always gives false.
     */
    fun canCloseWindow(): Boolean {
        return !canGoBack && windowStackCount > 1
    }

    /**
     * Lets a caller decide whether a back press is handled here, either by history or by closing a
     * popup.
     */
    fun canGoBackOrCloseWindow(): Boolean {
        return canGoBack || canCloseWindow()
    }

    fun closeWindow() {
        coroutineScope.launch {
            navigationEvents.emit(NavigationEvent.CloseWindow)
        }
    }

    /**
     * Never returns, so it runs until the calling coroutine is cancelled. Events are handled one
     * at a time on the main thread, in the order the flow delivers them.
     */
    suspend fun WebView.handleNavigationEvents(): Nothing = withContext(Dispatchers.Main) {
        navigationEvents.collect { event ->
            when (event) {
                is NavigationEvent.Back -> {
                    // With no popups, the receiver's own history is used directly.
                    if (windowStackCount == 1) {
                        this@handleNavigationEvents.goBack()
                    } else {
                        val subView =
                            (this@handleNavigationEvents.parent as? FrameLayout)?.children?.lastOrNull() as? WebView
                        // A popup first walks back through its own history. The Back that follows
                        // once that history is empty closes the popup. If the last child is not a
                        // WebView, nothing happens.
                        if (subView?.canGoBack() == true) {
                            subView.goBack()
                        } else if (subView != null) {
                            onCloseWindow(subView, this@handleNavigationEvents)
                        }
                    }
                }

                is NavigationEvent.Forward -> currentWebView(this@handleNavigationEvents)?.goForward()

                is NavigationEvent.Reload -> currentWebView(this@handleNavigationEvents)?.reload()

                is NavigationEvent.StopLoading -> currentWebView(this@handleNavigationEvents)?.stopLoading()

                is NavigationEvent.LoadHtml -> currentWebView(this@handleNavigationEvents)?.loadDataWithBaseURL(
                    event.baseUrl,
                    event.html,
                    event.mimeType,
                    event.encoding,
                    event.historyUrl,
                )

                is NavigationEvent.LoadUrl -> currentWebView(this@handleNavigationEvents)?.loadUrl(
                    event.url,
                    event.additionalHttpHeaders,
                )

                is NavigationEvent.NewWindow -> addView(this@handleNavigationEvents, event)
                is NavigationEvent.CloseWindow -> onCloseWindow(this@handleNavigationEvents, this@handleNavigationEvents)
                is NavigationEvent.Share -> {
                    // Sends the current view's URL as plain text. The extra is null when no
                    // current WebView is found.
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(
                            Intent.EXTRA_TEXT,
                            currentWebView(this@handleNavigationEvents)?.url,
                        )
                        type = "text/plain"
                    }
                    // Passing a null title leaves the chooser with its default heading.
                    val shareIntent = Intent.createChooser(sendIntent, null)
                    this@handleNavigationEvents.context.startActivity(shareIntent)
                }
            }
        }
    }

    /**
     * Loads an html.
     */
    fun loadHtml(
        html: String,
        baseUrl: String? = null,
        mimeType: String? = null,
        encoding: String? = "utf-8",
        historyUrl: String? = null,
    ) {
        // Emitting inside a launched coroutine keeps the caller from suspending, and the load
        // itself happens later in the collector.
        coroutineScope.launch {
            navigationEvents.emit(
                NavigationEvent.LoadHtml(
                    html = html,
                    baseUrl = baseUrl,
                    mimeType = mimeType,
                    encoding = encoding,
                    historyUrl = historyUrl,
                ),
            )
        }
    }

    /**
     * Loads a URL.
     * Similar to typing a URL in the URL bar and pressing "Go".
     */
    fun loadUrl(
        url: String,
        additionalHttpHeaders: Map<String, String> = emptyMap(),
    ) {
        // The headers default to an empty map, so a plain loadUrl call sends no extra headers.
        coroutineScope.launch {
            navigationEvents.emit(
                NavigationEvent.LoadUrl(
                    url = url,
                    additionalHttpHeaders = additionalHttpHeaders,
                ),
            )
        }
    }

    /**
     * Navigates back.
     */
    fun navigateBack() {
        // Whether this moves back in history or closes a popup is decided only when the collector
        // handles the event.
        coroutineScope.launch {
            navigationEvents.emit(NavigationEvent.Back)
        }
    }

    /**
     * Navigates forward.
     */
    fun navigateForward() {
        coroutineScope.launch {
            navigationEvents.emit(NavigationEvent.Forward)
        }
    }

    fun navigateShare() {
        coroutineScope.launch {
            navigationEvents.emit(NavigationEvent.Share)
        }
    }

    /**
     * The WebView joins the frame only when the collector processes this event, and the stack
     * count rises then, not at this call.
     */
    fun newWindow(webView: WebView) {
        coroutineScope.launch {
            navigationEvents.emit(NavigationEvent.NewWindow(webView))
        }
    }

    /**
     * Reloads the current page.
     */
    fun reload() {
        coroutineScope.launch {
            navigationEvents.emit(NavigationEvent.Reload)
        }
    }

    /**
     * Stops the current page from loading.
     */
    fun stopLoading() {
        // Acts on the current WebView at handling time, which may be a popup that was opened after
        // this call.
        coroutineScope.launch {
            navigationEvents.emit(NavigationEvent.StopLoading)
        }
    }
}
