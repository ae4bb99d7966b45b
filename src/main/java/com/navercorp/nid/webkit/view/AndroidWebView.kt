/*
 * Wraps the platform WebView as a NidWebViewDelegate. On creation it turns on JavaScript and DOM
 * storage, turns off file access and extends the user agent. Cookie reads and writes go through a
 * WebkitCookieManager. URL filters and predicates are stored in three NidFilterSet instances: one
 * without a phase and one each for page started and page finished. A single loading-state listener
 * is held and is told when the view is destroyed.
 */
package com.navercorp.nid.webkit.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.webkit.WebView
import com.navercorp.nid.browser.webkit.js.OnNidApiJSListener
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.cookie.WebkitCookieManager
import com.naver.login.core.util.ApplicationUtil
import com.navercorp.nid.webkit.NidFilterSet
import com.navercorp.nid.webkit.UrlFilter
import com.navercorp.nid.webkit.WebLoadingState
import com.navercorp.nid.webkit.listeners.OnFilteredUrlListener
import com.navercorp.nid.webkit.listeners.OnWebLoadingStateListener
import com.navercorp.nid.webkit.listeners.UrlPredicate

/**
 * AndroidSystemWebView
 */
class AndroidWebView(context: Context) : WebView(context), NidWebViewDelegate {
    private val cookieManager = WebkitCookieManager()
    /**
     * Filters added without a phase go to filters; PageStarted and PageFinished ones go to their
     * own sets.
     */
    private val filters = NidFilterSet()
    private val pageStartedFilters = NidFilterSet()
    private val pageFinishedFilters = NidFilterSet()
    private var loadingStateListener: OnWebLoadingStateListener? = null
    private var loadingState = WebLoadingState.Initial

    init {
        NidLog.d(TAG, "called init block")

        // JavaScript must be on for the nidapi interface registered in addJavascriptInterface to
        // be reachable from pages.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // File access stays off; the next line keeps the platform user agent and appends the app's
        // own after a space.
        settings.allowFileAccess = false
        // user agent
        settings.userAgentString = "${settings.userAgentString} ${ApplicationUtil.getUserAgent(context)}"
    }

    override fun loadUrl(url: String) {
        NidLog.d(TAG, "called loadUrl() | url : $url")
        super.loadUrl(url)
    }

    /**
     * Returns true only when a back step was taken, so false means the history had no earlier
     * entry.
     */
    override fun goBackBy(): Boolean {
        return if (canGoBack()) {
            goBack()
            true
        } else {
            false
        }
    }

    override fun setWebSettings(webSettings: Map<String, Any>) {
    }

    override fun setCookie(url: String, cookies: String) {
        cookieManager.setCookie(url, cookies)
    }

    override fun removeCookie(url: String, vararg cookies: String) {
        // TODO: implement
        for (cookie in cookies) {
        }
    }

    override fun getCookie(url: String): String {
        return cookieManager.getCookie(url)
    }

    override fun setLoadingStateListener(listener: OnWebLoadingStateListener) {
        this.loadingStateListener = listener
    }

    /**
     * The state becomes Destroyed only after the platform teardown, and the listener, if any, is
     * then given an empty URL and 0.
     */
    override fun destroy() {
        super.destroy()
        loadingState = WebLoadingState.Destroyed
        getUrl()
        loadingStateListener?.onStateChanged("", loadingState, 0)
    }

    /**
     * Returns the WebView itself, so callers can place it in a layout directly.
     */
    override fun getView(): View {
        return this
    }

    override fun addUrlFilter(filter: UrlFilter, listener: OnFilteredUrlListener) {
        filters.addUrlFilter(filter, listener)
    }

    override fun addUrlFilter(state: WebLoadingState, filter: UrlFilter, listener: OnFilteredUrlListener) {
        // Only the PageStarted and PageFinished phases keep a filter; for any other state the
        // filter and listener are dropped without notice.
        when (state) {
            WebLoadingState.PageStarted -> pageStartedFilters.addUrlFilter(filter, listener)
            WebLoadingState.PageFinished -> pageFinishedFilters.addUrlFilter(filter, listener)
            else -> {
                // These phases are not supported.
            }
        }
    }

    override fun addUrlFilter(predicate: UrlPredicate, listener: OnFilteredUrlListener) {
        filters.addUrlFilter(predicate, listener)
    }

    override fun addUrlFilter(state: WebLoadingState, predicate: UrlPredicate, listener: OnFilteredUrlListener) {
        // Same phase rule as the UrlFilter overload: states other than PageStarted and
        // PageFinished are ignored.
        when (state) {
            WebLoadingState.PageStarted -> pageStartedFilters.addUrlFilter(predicate, listener)
            WebLoadingState.PageFinished -> pageFinishedFilters.addUrlFilter(predicate, listener)
            else -> {
                // These phases are not supported.
            }
        }
    }
    override fun addPatternFilter(pattern: String, listener: OnFilteredUrlListener) = Unit

    /**
     * @param jsInterface Javascript Interface for Webview. Only an OnNidApiJSListener is registered, as "nidapi".
     */
    @SuppressLint("JavascriptInterface")
    override fun addJavascriptInterface(jsInterface: Any) {
        if (jsInterface is OnNidApiJSListener) {
            addJavascriptInterface(jsInterface, "nidapi")
        }
    }

    companion object {
        const val TAG = "AndroidWebView"
    }

}
