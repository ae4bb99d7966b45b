/*
 * Bridges WebView events to the shared navigator and to callbacks given by the caller. On each
 * history update it copies the back and forward flags into the navigator. Finished page loads go
 * to onPageFinished, and URL override decisions go to onOverrideUrlLoading together with the
 * navigator.
 */
package com.naver.common.feature.mobile.uns.inappbrowser

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.accompanist.web.AccompanistWebViewClient

/**
 * With the default override lambda, every navigation loads in this WebView.
 */
class InAppWebViewClient(
    private val onPageFinished: () -> Unit,
    private val onOverrideUrlLoading: (
        view: WebView?,
        url: Uri?,
        inAppWebViewNavigator: InAppWebViewNavigator
    ) -> Boolean = { _, _, _ -> false },
    private val inAppWebViewNavigator: InAppWebViewNavigator,
) : AccompanistWebViewClient() {

    override fun doUpdateVisitedHistory(
        view: WebView?,
        url: String?,
        isReload: Boolean
    ) {
        super.doUpdateVisitedHistory(view, url, isReload)

        // A null view resets both flags to false rather than keeping stale values.
        inAppWebViewNavigator.canGoBack = view?.canGoBack() ?: false
        inAppWebViewNavigator.canGoForward = view?.canGoForward() ?: false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        onPageFinished.invoke()
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean =
        onOverrideUrlLoading(view, request?.url, inAppWebViewNavigator)

}
