/*
 * Routes browser commands from UI code to WebViews that share one FrameLayout, where popup
 * WebViews are stacked as later children on top of the main WebView. Each public command launches
 * a coroutine that emits an event into a shared flow. handleNavigationEvents runs as an extension
 * on the main WebView, collects those events on the main thread and applies them to the top-most
 * window. A window count held in Compose state decides whether Back steps through history, closes
 * a popup or, once only the main window is left, calls onWindowClose.
 */
package com.naver.common.feature.mobile.uns.inappbrowser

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
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow

@Stable
class InAppWebViewNavigator(
    private val coroutineScope: CoroutineScope,
    val navigator: WebViewNavigator,
    val onWindowClose: () -> Unit,
) {

    /**
     * Compose state, so UI that reads it recomposes when it changes; within this class it is set
     * only after a popup is closed, using the window that becomes the top one.
     */
    var canGoBack: Boolean by mutableStateOf(false)
        internal set

    var canGoForward: Boolean by mutableStateOf(false)
        internal set

    // Number of open windows: the main WebView plus any popup windows stacked on top of it.
    private var windowStackCount: Int by mutableIntStateOf(1)

    /**
     * Has no replay and no buffer, so emit suspends until the collector takes the event; an event
     * emitted while nothing is collecting is dropped rather than queued.
     */
    private val navigationEvents = MutableSharedFlow<NavigationEvent>()

    /**
     * Never returns while its scope is alive. The receiver must be the main WebView, because
     * popups are found as children of its parent and the counter treats it as the bottom window.
     */
    suspend fun WebView.handleNavigationEvents(): Nothing = withContext(Dispatchers.Main) {
        navigationEvents.collect { event ->
            when (event) {
                is NavigationEvent.Back -> {
                    // With a single window, Back always goes to the main WebView's history and
                    // never closes anything, even when that history is empty.
                    if (windowStackCount == 1) {
                        this@handleNavigationEvents.goBack()
                    } else {
                        val currentWebView =
                            (this@handleNavigationEvents.parent as? FrameLayout)?.children?.lastOrNull() as? WebView
                        // A popup with its own history steps back inside itself; otherwise Back
                        // closes it, so repeated Back unwinds popups one at a time. Example: with
                        // a count of 3 and a top popup that has no history, Back removes that
                        // popup and the count becomes 2.
                        if (currentWebView?.canGoBack() == true) {
                            currentWebView.goBack()
                        } else {
                            currentWebView?.let { onCloseWindow(it, this@handleNavigationEvents) }
                        }
                    }
                }

                is NavigationEvent.Forward -> {
                    // Forward, reload, stop and both load events act on the top-most window, which
                    // is not necessarily the receiver.
                    currentWebView(this@handleNavigationEvents)?.goForward()
                }

                is NavigationEvent.Reload -> {
                    currentWebView(this@handleNavigationEvents)?.reload()
                }

                is NavigationEvent.StopLoading -> {
                    currentWebView(this@handleNavigationEvents)?.stopLoading()
                }

                is NavigationEvent.LoadHtml -> {
                    currentWebView(this@handleNavigationEvents)?.loadDataWithBaseURL(
                        event.baseUrl,
                        event.html,
                        event.mimeType,
                        event.encoding,
                        event.historyUrl
                    )
                }

                is NavigationEvent.LoadUrl -> {
                    currentWebView(this@handleNavigationEvents)?.loadUrl(
                        event.url,
                        event.additionalHttpHeaders
                    )
                }

                is NavigationEvent.NewWindow -> {
                    // The popup view arrives already built; adding it as the last child makes it
                    // the window that later events target.
                    addView(this@handleNavigationEvents, event)
                }

                is NavigationEvent.CloseWindow -> {
                    // Passes the main WebView as both arguments; the top child is then reached
                    // through that WebView's parent.
                    onCloseWindow(this@handleNavigationEvents, this@handleNavigationEvents)
                }

                is NavigationEvent.Share -> {
                    // Shares the top window's current URL as plain text through the system
                    // chooser, which is given no title and is started from the WebView's context.
                    val shareIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(
                            Intent.EXTRA_TEXT,
                            currentWebView(this@handleNavigationEvents)?.url
                        )
                        type = "text/plain"
                    }
                    val shareChooserIntent = Intent.createChooser(shareIntent, null)
                    this@handleNavigationEvents.context.startActivity(shareChooserIntent)
                }
            }
        }
    }

    private fun addView(webView: WebView, navigationEvent: NavigationEvent.NewWindow) {
        (webView.parent as? FrameLayout)?.addView(navigationEvent.webView)
        plusStackCount()
    }

    // With popup windows open, the top-most window is the last child of the shared parent.
    private fun currentWebView(webView: WebView) =
        if (windowStackCount != 1) (webView.parent as? FrameLayout)?.children?.lastOrNull() as? WebView else webView

    /**
     * True when Back would either take a history step or close a popup. Example: canGoBack false
     * with a count of 2 gives true; with a count of 1 it gives false.
     */
    fun canGoBackOrCloseWindow() = canGoBack || canCloseWindow()

    /**
     * True only when there is no back history and at least one popup is open, which matches the
     * Back branch that closes a popup instead of going back.
     */
    fun canCloseWindow() = !canGoBack && windowStackCount > 1

    /**
     * Once the collector handles the event, this closes the top popup, or calls onWindowClose if
     * only the main window is left.
     */
    fun closeWindow() {
        coroutineScope.launch { navigationEvents.emit(NavigationEvent.CloseWindow) }
    }

    private fun plusStackCount() {
        windowStackCount += 1
    }

    private fun minusStackCount() {
        windowStackCount -= 1
    }

    /**
     * currentWebView is used only to reach the shared parent; the view that gets removed is
     * whatever is the last child.
     */
    private fun onCloseWindow(currentWebView: WebView, webView: WebView) {
        if (windowStackCount == 1) onWindowClose()
        else removeLastWebView(currentWebView, webView)
    }

    private fun removeLastWebView(currentWebView: WebView, webView: WebView) {
        (currentWebView.parent as? FrameLayout)?.children?.lastOrNull()?.let {
            (currentWebView.parent as? FrameLayout)?.removeView(it)
            (it as? WebView)?.destroy()
            // Runs after the removal, so the history flags describe the newly exposed window.
            updateVisitedHistory(currentWebView, webView)
            // The count is lowered only when a last child existed and was removed.
            minusStackCount()
        }
    }

    /**
     * Falls back to the main WebView when there is no FrameLayout parent or its last child is not
     * a WebView.
     */
    private fun updateVisitedHistory(currentWebView: WebView, webView: WebView) {
        val visitedHistoryWebView =
            ((currentWebView.parent as? FrameLayout)?.children?.lastOrNull() as? WebView) ?: webView
        canGoBack = visitedHistoryWebView.canGoBack()
        canGoForward = visitedHistoryWebView.canGoForward()
    }

    /**
     * Navigates back on the [WebView].
     */
    fun navigateBack() {
        coroutineScope.launch { navigationEvents.emit(NavigationEvent.Back) }
    }

    /**
     * Navigates forward on the [WebView].
     */
    fun navigateForward() {
        coroutineScope.launch { navigationEvents.emit(NavigationEvent.Forward) }
    }

    /**
     * Reloads the [WebView].
     */
    fun reload() {
        coroutineScope.launch { navigationEvents.emit(NavigationEvent.Reload) }
    }

    /**
     * Stops the loading of the [WebView].
     */
    fun stopLoading() {
        coroutineScope.launch { navigationEvents.emit(NavigationEvent.StopLoading) }
    }

    /**
     * Loads a URL into the [WebView].
     *
     * @param url The URL to load.
     * @param additionalHttpHeaders Optional additional HTTP headers to be passed to [WebView].
     */
    fun loadUrl(
        url: String,
        additionalHttpHeaders: Map<String, String> = emptyMap(),
    ) {
        coroutineScope.launch {
            navigationEvents.emit(
                NavigationEvent.LoadUrl(
                    url,
                    additionalHttpHeaders
                )
            )
        }
    }

    /**
     * Loads an HTML page with optional [baseUrl], [mimeType], [encoding], and [historyUrl].
     *
     * @param html The HTML page to load.
     * @param baseUrl The URL to use as the page's base URL.
     * @param mimeType The MIME type of the data being loaded.
     * @param encoding The encoding of the data.
     * @param historyUrl The URL to use as the history entry.
     */
    fun loadHtml(
        html: String,
        baseUrl: String? = null,
        mimeType: String? = null,
        encoding: String? = "utf-8",
        historyUrl: String? = null,
    ) {
        coroutineScope.launch {
            navigationEvents.emit(
                NavigationEvent.LoadHtml(
                    html,
                    baseUrl,
                    mimeType,
                    encoding,
                    historyUrl
                )
            )
        }
    }

    /**
     * Queues a share of the top window's URL.
     */
    fun navigateShare() {
        coroutineScope.launch { navigationEvents.emit(NavigationEvent.Share) }
    }

    /**
     * The caller creates the popup WebView; when the collector adds it, it becomes the top window
     * and the window count goes up.
     */
    fun newWindow(webView: WebView) {
        coroutineScope.launch {
            navigationEvents.emit(NavigationEvent.NewWindow(webView))
        }
    }

    /**
     * Events carried from the public commands to the collector. The object events carry no data,
     * and the data classes carry the arguments of their command.
     */
    private sealed interface NavigationEvent {
        data object Back : NavigationEvent
        data object Forward : NavigationEvent
        data object Reload : NavigationEvent
        data class NewWindow(val webView: WebView) : NavigationEvent
        data object CloseWindow : NavigationEvent
        data object StopLoading : NavigationEvent
        data object Share : NavigationEvent
        data class LoadUrl(
            val url: String,
            val additionalHttpHeaders: Map<String, String> = emptyMap(),
        ) : NavigationEvent

        data class LoadHtml(
            val html: String,
            val baseUrl: String? = null,
            val mimeType: String? = null,
            val encoding: String? = "utf-8",
            val historyUrl: String? = null,
        ) : NavigationEvent
    }
}
