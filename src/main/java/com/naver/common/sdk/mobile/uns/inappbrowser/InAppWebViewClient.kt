/*
 * Adapts WebView client events into the navigator and two callbacks. Each history update copies
 * back and forward availability into the navigator's flags. Page completion fires onPageFinished.
 * URL overrides are forwarded with the request's URL and the navigator, and by default they return
 * false so the WebView loads every URL itself.
 */
package com.naver.common.sdk.mobile.uns.inappbrowser

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.accompanist.web.AccompanistWebViewClient

class InAppWebViewClient(
    private val onPageFinished: () -> Unit,
    private val onOverrideUrlLoading: (WebView?, Uri?, InAppWebViewNavigator) -> Boolean = { _, _, _ -> false },
    private val inAppWebViewNavigator: InAppWebViewNavigator
) : AccompanistWebViewClient() {
    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // These are read after super, so the flags match the history that was just updated.
        inAppWebViewNavigator.canGoBack = view?.canGoBack() ?: false
        inAppWebViewNavigator.canGoForward = view?.canGoForward() ?: false
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        onPageFinished.invoke()
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean = onOverrideUrlLoading(view, request?.url, inAppWebViewNavigator)
}
