/*
 * Relays WebView page events to the in-app browser: history updates refresh the navigator's back
 * and forward flags, a finished load calls the onPageFinished lambda, and each navigation is
 * decided by the onOverrideUrlLoading lambda, whose default returns false so WebView loads the URL
 * itself.
 */
package com.nhn.android.calendar.feature.mobile.inappbrowser.ui

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.accompanist.web.AccompanistWebViewClient

class InAppWebViewClient(
    private val onPageFinished: () -> Unit,
    private val onOverrideUrlLoading: (
        currentWebView: WebView?,
        targetUri: Uri?,
    ) -> Boolean = { _, _ -> false },
    private val inAppWebViewNavigator: InAppWebViewNavigator,
) : AccompanistWebViewClient() {
    // Back and forward state is refreshed on every history update.
    override fun doUpdateVisitedHistory(
        view: WebView,
        url: String?,
        isReload: Boolean,
    ) {
        super.doUpdateVisitedHistory(view, url, isReload)
        inAppWebViewNavigator.canGoBack = view.canGoBack()
        inAppWebViewNavigator.canGoForward = view.canGoForward()
    }

    override fun onPageFinished(
        view: WebView,
        url: String?,
    ) {
        super.onPageFinished(view, url)
        onPageFinished.invoke()
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        // A null request passes a null Uri to the lambda.
        return onOverrideUrlLoading(view, request?.url)
    }
}
