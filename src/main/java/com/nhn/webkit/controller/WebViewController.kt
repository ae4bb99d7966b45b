package com.nhn.webkit.controller

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

/**
 * Wraps a web view together with its cookie, navigation, URI filter and page info collaborators,
 * each of which can be replaced. create builds the web view the other methods act on. The host
 * forwards onResume, onPause and onDestroy, or calls subscribeLifecycle instead. url is the only
 * accessor here that may be null. The activity result callbacks keep the spelling activityReuslts
 * as declared.
 */
interface WebViewController {
    /**
     * Create WebView that the interface have.
     */
    fun create(savedInstanceState: Bundle?)

    fun onResume()

    fun saveInstanceState(outState: Bundle?)

    fun onPause()

    fun onDestroy()

    fun destroy()

    var name: String

    fun setServiceCode(name: String)

    fun loadURL(url: String)

    fun load(dataRequest: DataRequest)

    fun load(initialRequest: WebRequest)

    val url: String?

    var viewEvent: ViewEvent

    val webView: View

    val view: View

    fun stopLoading()

    fun reload()

    fun clearHistory()

    fun addJavascriptInterface(javascriptInterface: Any, name: String)

    fun addJavascriptInterface(bridge: Map<String, Any>)

    fun setWebSettings(webSettings: Map<String, Any>)

    var onLoadingEvent: (WebViewController, event: WebLoadingEvent) -> Unit

    var onVideoFullscreen: (WebViewController, isImmersive: Boolean) -> Unit

    var onDownloadStart: (
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long,
        extra: String?,
    ) -> Unit

    var onNavigationRequest: (uri: Uri) -> Boolean

    var onLaunchIntent: (intent: Intent, requestCode: Int) -> Unit

    var activityReuslts: MutableList<(requestCode: Int, resultCode: Int, data: Intent?) -> Unit>

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun post(action: Runnable): Boolean

    var cookie: WebCookieControl

    var navigation: WebNavigationControl

    var navigationFilter: WebUriFilter

    var webPageInfo: WebPageInfo

    fun evaluateJavascript(script: String, callback: (String) -> Unit)

    /**
     * Takes any object; only a Lifecycle is observed.
     */
    fun subscribeLifecycle(lifecycle: Any)
}
