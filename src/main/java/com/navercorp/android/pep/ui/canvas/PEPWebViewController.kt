/*
 * Wraps one Android WebView behind the WebViewController interface. It configures the view with
 * JavaScript and DOM storage on and zoom off, and forwards page-start, page-finish and error
 * callbacks to the assignable onLoadingEvent handler. Loading and scripting calls go straight to
 * the wrapped WebView. A small State machine guards the WebView's pause, resume and destroy calls,
 * and subscribeLifecycle lets an androidx Lifecycle drive that machine. Construction leaves the
 * state at Created because the webView initializer runs after the state field's default.
 */
package com.navercorp.android.pep.ui.canvas

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.nhn.webkit.controller.DataRequest
import com.nhn.webkit.controller.ViewEvent
import com.nhn.webkit.controller.WebCookieControl
import com.nhn.webkit.controller.WebLoadingEvent
import com.nhn.webkit.controller.WebNavigationControl
import com.nhn.webkit.controller.WebPageInfo
import com.nhn.webkit.controller.WebRequest
import com.nhn.webkit.controller.WebUriFilter
import com.nhn.webkit.controller.WebViewController

@SuppressLint("SetJavaScriptEnabled")
class PEPWebViewController(val context: Context): WebViewController, LifecycleEventObserver {

    /**
     * Declared before webView so it is already initialized when the webView initializer assigns
     * it. Each override reads onLoadingEvent at call time, so a handler assigned after
     * construction still receives events, and a null URL becomes a null Uri.
     */
    val webviewClient = object : WebViewClient() {
        override fun onPageFinished(
            view: WebView?,
            url: String?
        ) {
            onLoadingEvent(this@PEPWebViewController, WebLoadingEvent.PageFinished(url?.let {
                Uri.parse(it)
            }))
        }

        override fun onPageStarted(
            view: WebView?,
            url: String?,
            favicon: Bitmap?
        ) {
            onLoadingEvent(this@PEPWebViewController, WebLoadingEvent.PageStarted(url?.let {
                Uri.parse(it)
            }))
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            // A null description is passed on as an empty string, while the error code is passed
            // through unchanged.
            onLoadingEvent(this@PEPWebViewController, WebLoadingEvent.Error(errorCode, description ?: "", failingUrl?.let { Uri.parse(it) })
            )
        }
    }

    enum class State {
        Created,
        Resumed,
        Paused,
        Destroyed
    }

    /**
     * Built from the creation time in milliseconds, so two controllers created in the same
     * millisecond get the same name.
     */
    override var name: String = "webview_${System.currentTimeMillis()}"
    override var onNavigationRequest: (uri: Uri) -> Boolean = { false }
    override var onLaunchIntent: (intent: Intent, requestCode: Int) -> Unit = { _, _ -> }
    override var activityReuslts: MutableList<(requestCode: Int, resultCode: Int, data: Intent?) -> Unit> = mutableListOf()
    /**
     * The default does nothing, so loading events are dropped until a caller assigns a handler.
     */
    override var onLoadingEvent: (WebViewController, event: WebLoadingEvent) -> Unit = { _, _ -> }
    override var onDownloadStart: (url: String, userAgent: String?, contentDisposition: String?, mimeType: String?, contentLength: Long, extra: String?
    ) -> Unit =  { _, _, _, _, _, _ -> }
    override var onVideoFullscreen: (WebViewController, isImmersive: Boolean) -> Unit  = { _, _ -> }
    override var viewEvent: ViewEvent = ViewEvent()
    override var cookie: WebCookieControl
        get() = TODO("Not yet implemented")
        set(value) {}
    override var webPageInfo: WebPageInfo = WebPageInfo()
    override var navigation: WebNavigationControl
        get() = TODO("Not yet implemented")
        set(value) {}
    override var navigationFilter: WebUriFilter
        get() = TODO("Not yet implemented")
        set(value) {}

    /**
     * Starts as Destroyed only briefly, because the webView initializer below runs later in
     * declaration order and sets Created. Moving webView above this line would leave the state
     * Destroyed after construction and make onResume a no-op.
     */
    var state: State = State.Destroyed
    override val url: String?
        get() = webView.url

    override fun load(initialRequest: WebRequest) {
        TODO("Not yet implemented")
    }

    override fun load(dataRequest: DataRequest) {
        TODO("Not yet implemented")
    }

    //지원x
    override fun setWebSettings(webSettings: Map<String, Any>) {
    }

    //지원x
    override fun setServiceCode(name: String) {
    }

    override fun loadURL(url: String) {
        webView.loadUrl(url)
    }

    @SuppressLint("JavascriptInterface")
    override fun addJavascriptInterface(bridge: Map<String, Any>) {
        // Each map key becomes the JavaScript-side name and each value the exposed object, the
        // reverse of WebView's argument order.
        bridge.forEach { entry ->
            webView.addJavascriptInterface(entry.value, entry.key)
        }
    }

    @SuppressLint("JavascriptInterface")
    override fun addJavascriptInterface(javascriptInterface: Any, name: String) {
        webView.addJavascriptInterface(javascriptInterface, name)
    }

    override fun clearHistory() {
        webView.clearHistory()
    }

    override fun evaluateJavascript(script: String, callback: (String) -> Unit) {
        webView.evaluateJavascript(script) {
            callback(it)
        }
    }

    override fun reload() {
        webView.reload()
    }

    override fun stopLoading() {
        webView.stopLoading()
    }

    override fun post(action: Runnable): Boolean {
        return webView.post(action)
    }

    override val view: View
        get() = webView

    override fun create(savedInstanceState: Bundle?) {
        // A null bundle means a fresh start, so nothing is restored; this pairs with
        // saveInstanceState, which writes the WebView state into the bundle.
        savedInstanceState?.let {
            webView.restoreState(it)
        }
    }

    override fun saveInstanceState(outState: Bundle?) {
        outState?.let {
            webView.saveState(it)
        }
    }

    override fun onResume() {
        // Only Created and Paused resume the WebView. Resumed is a no-op so the view is not
        // resumed twice, and Destroyed leaves the destroyed view untouched.
        when(state) {
            State.Created -> {
                webView.onResume()
                state = State.Resumed
            }
            State.Paused -> {
                webView.onResume()
                state = State.Resumed
            }
            State.Resumed -> {}
            State.Destroyed -> {}
        }
    }

    override fun onPause() {
        // The WebView is paused only if it was running, but the state becomes Paused in every
        // case. For example, Created then onPause then onResume still calls WebView.onResume once.
        if(state == State.Resumed) {
            webView.onPause()
        }
        state = State.Paused
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        TODO("Not yet implemented")
    }

    override fun onDestroy() {
        // Only the first call stops and destroys the WebView, so repeated ON_DESTROY or manual
        // calls do nothing more. Calling destroy() directly does not update the state.
        if(state != State.Destroyed) {
            webView.stopLoading()
            destroy()
        }
        state = State.Destroyed
    }

    override fun subscribeLifecycle(lifecycle: Any) {
        (lifecycle as? Lifecycle)?.addObserver(this)
    }

    override fun destroy() {
        webView.destroy()
    }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // Only resume, pause and destroy events are forwarded. Create, start, stop and any other
        // events are ignored, since construction already set Created.
        when(event) {
            Lifecycle.Event.ON_RESUME -> {
                onResume()
            }

            Lifecycle.Event.ON_PAUSE -> {
                onPause()
            }

            Lifecycle.Event.ON_DESTROY -> {
                onDestroy()
            }

            else -> {}
        }
    }

    override var webView = WebView(context).apply {
        webViewClient =  webviewClient
    }.also {
        // Wide viewport with overview mode lays pages out at their declared viewport width and
        // zooms out to fit the screen. Multiple windows and automatic window opening are disabled,
        // so links that target a new window load in this same view.
        it.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportMultipleWindows(false)
            javaScriptCanOpenWindowsAutomatically = false

            setSupportZoom(false) // 줌인, 줌아웃 허용 여부
            builtInZoomControls = false // 내장 줌 기능 사용 여부
            displayZoomControls = false // 줌 컨트롤러 표시 여부
        }
        state = State.Created
    }


}
