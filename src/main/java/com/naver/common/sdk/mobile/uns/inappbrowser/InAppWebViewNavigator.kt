/*
 * Holds a stack of WebViews that share one FrameLayout parent and drives them from Compose through
 * queued commands. Each public method launches in the given scope and emits a NavigationEvent.
 * handleNavigationEvents, given the root WebView, collects those events on the main thread and
 * applies each to the topmost window. windowStackCount starts at 1 for the root and rises or falls
 * as child windows are added or removed. Back and CloseWindow remove child windows, and at the
 * root CloseWindow hands off to onWindowClose.
 */
package com.naver.common.sdk.mobile.uns.inappbrowser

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
     * With no replay or buffer, an event emitted while no collector is active is discarded, and
     * with a collector, emit suspends until the event is delivered.
     */
    private val navigationEvents = MutableSharedFlow<NavigationEvent>()
    /**
     * Compose state for the UI; inside this class it is written only by updateVisitedHistory after
     * a child window is removed.
     */
    var canGoBack: Boolean by mutableStateOf(false)
        internal set
    var canGoForward: Boolean by mutableStateOf(false)
        internal set
    /**
     * Counts the root plus every child window added by NewWindow; removeLastWebView lowers it.
     */
    private var windowStackCount: Int by mutableIntStateOf(1)

    /**
     * The new WebView becomes the last child of the parent, so it is drawn on top and
     * currentWebView will target it.
     */
    private fun addView(webView: WebView, event: NavigationEvent.NewWindow) {
        (webView.parent as? FrameLayout)?.addView(event.webView)
        plusStackCount()
    }

    // With opened windows, the topmost one is the last child of the parent layout.
    private fun currentWebView(webView: WebView): WebView? =
        if (windowStackCount == 1) {
            // With only the root open, it is used directly without reading the parent's children.
            webView
        } else {
            ((webView.parent as? FrameLayout)?.children?.lastOrNull() as? WebView)
        }

    private fun minusStackCount() {
        windowStackCount -= 1
    }

    private fun navigate(webView: WebView, event: NavigationEvent) {
        when (event) {
            is NavigationEvent.Back -> {
                // Example: with a count of 2, the top child goes back if it has history; otherwise
                // onCloseWindow removes it and the count drops to 1, so the next Back goes to the
                // root's history.
                if (windowStackCount == 1) {
                    webView.goBack()
                } else {
                    val currentWebView: WebView? = (webView.parent as? FrameLayout)
                        ?.children?.lastOrNull() as? WebView
                    if (currentWebView?.canGoBack() == true) {
                        currentWebView.goBack()
                    } else {
                        // The child is passed as webView, and its parent is the same FrameLayout;
                        // the root is the fallback for the history update.
                        currentWebView?.let { onCloseWindow(it, webView) }
                    }
                }
            }

            is NavigationEvent.Forward -> currentWebView(webView)?.goForward()
            is NavigationEvent.Reload -> currentWebView(webView)?.reload()
            is NavigationEvent.StopLoading -> currentWebView(webView)?.stopLoading()
            is NavigationEvent.LoadHtml -> currentWebView(webView)?.loadDataWithBaseURL(
                event.baseUrl,
                event.html,
                event.mimeType,
                event.encoding,
                event.historyUrl,
            )

            is NavigationEvent.LoadUrl -> currentWebView(webView)?.loadUrl(
                event.url,
                event.additionalHttpHeaders,
            )

            is NavigationEvent.NewWindow -> addView(webView, event)
            is NavigationEvent.CloseWindow -> onCloseWindow(webView, webView)
            is NavigationEvent.Share -> {
                // Shares the topmost window's current URL as plain text through a system chooser.
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(
                        Intent.EXTRA_TEXT,
                        currentWebView(webView)?.url,
                    )
                    type = "text/plain"
                }

                val shareIntent = Intent.createChooser(sendIntent, null)
                // Starts the chooser from the root WebView's context.
                webView.context.startActivity(shareIntent)
            }
        }
    }

    private fun onCloseWindow(
        webView: WebView,
        lastWebView: WebView,
    ) {
        // A count of 1 means only the root is open, so the whole browser is closed through the
        // callback instead of removing a view.
        if (windowStackCount == 1) {
            onWindowClose()
        } else {
            removeLastWebView(webView, lastWebView)
        }
    }

    private fun plusStackCount() {
        windowStackCount += 1
    }

    private fun removeLastWebView(
        webView: WebView,
        lastWebView: WebView,
    ) {
        val parentLayout = webView.parent as? FrameLayout
        // Removes whatever view is the parent's last child and does nothing if there is none.
        val lastView = (webView.parent as? FrameLayout)?.children?.lastOrNull()
        if (lastView != null) {
            parentLayout?.removeView(lastView)
            (lastView as? WebView)?.destroy()
            // Runs after removeView so the flags are read from the window that is now on top.
            updateVisitedHistory(webView, lastWebView)
            minusStackCount()
        }
    }

    private fun updateVisitedHistory(
        webView: WebView,
        defaultWebView: WebView,
    ) {
        // After removal, the new last child is the window now on top; if the parent cannot be read
        // as a FrameLayout, defaultWebView is used instead.
        val webView = (((webView.parent as? FrameLayout)?.children?.lastOrNull() as? WebView)
            ?: defaultWebView)
        canGoBack = webView.canGoBack()
        canGoForward = webView.canGoForward()
    }

    fun canCloseWindow(): Boolean {
        // Example: canGoBack false with 2 windows gives true; with only the root it gives false,
        // even though CloseWindow would then call onWindowClose.
        return !canGoBack && windowStackCount > 1
    }

    fun canGoBackOrCloseWindow(): Boolean {
        // True when Back would either step back in history or remove a child window.
        return canGoBack || canCloseWindow()
    }

    fun closeWindow() {
        coroutineScope.launch {
            navigationEvents.emit(NavigationEvent.CloseWindow)
        }
    }

    /**
     * Never returns normally; cancel the calling coroutine to stop it. Collection runs on
     * Dispatchers.Main because WebView methods must be called on the UI thread.
     */
    suspend fun handleNavigationEvents(webView: WebView): Nothing = withContext(Dispatchers.Main) {
        navigationEvents.collect { event ->
            navigate(webView, event)
        }
    }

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
                    html = html,
                    baseUrl = baseUrl,
                    mimeType = mimeType,
                    encoding = encoding,
                    historyUrl = historyUrl,
                ),
            )
        }
    }

    fun loadUrl(
        url: String,
        additionalHttpHeaders: Map<String, String> = emptyMap(),
    ) {
        coroutineScope.launch {
            navigationEvents.emit(
                NavigationEvent.LoadUrl(
                    url = url,
                    additionalHttpHeaders = additionalHttpHeaders,
                ),
            )
        }
    }

    fun navigateBack() {
        coroutineScope.launch {
            navigationEvents.emit(NavigationEvent.Back)
        }
    }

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
     * Takes the new window's WebView, not the root; it is added to the parent when the event is
     * handled.
     */
    fun newWindow(webView: WebView) {
        coroutineScope.launch {
            navigationEvents.emit(NavigationEvent.NewWindow(webView))
        }
    }

    fun reload() {
        coroutineScope.launch {
            navigationEvents.emit(NavigationEvent.Reload)
        }
    }

    fun stopLoading() {
        coroutineScope.launch {
            navigationEvents.emit(NavigationEvent.StopLoading)
        }
    }

    private sealed interface NavigationEvent {

        data object Back : NavigationEvent

        data object CloseWindow : NavigationEvent

        data object Forward : NavigationEvent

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

        data class NewWindow(val webView: WebView) : NavigationEvent

        data object Reload : NavigationEvent

        data object Share : NavigationEvent

        data object StopLoading : NavigationEvent
    }
}
