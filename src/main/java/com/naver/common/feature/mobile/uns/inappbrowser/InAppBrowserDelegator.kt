/*
 * Decides whether the in-app WebView should load a navigation itself or hand it elsewhere. The
 * host callback is asked first. If it declines and the URI is a market link, the navigator steps
 * back and the link is sent to an external app through UriActionManager. If that launch fails, a
 * Play Store web page is loaded in the view. The Boolean result follows WebViewClient semantics,
 * where true cancels loading in this WebView.
 */
package com.naver.common.feature.mobile.uns.inappbrowser

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.naver.common.feature.mobile.uns.inappbrowser.model.getHost
import com.naver.common.feature.mobile.uns.inappbrowser.model.getQuery
import com.naver.common.feature.mobile.uns.inappbrowser.model.isMarketScheme
import com.naver.common.feature.mobile.uns.inappbrowser.parser.UriParser

class InAppBrowserDelegator(
    private val startActivity: (Intent) -> Unit,
    private val shouldOverrideUrlCallback: (view: WebView?, url: Uri?) -> Boolean,
    private val uriActionManager: UriActionManager = UriActionManager(startActivity),
) {
    fun shouldOverrideUrlLoading(
        view: WebView?,
        url: Uri?,
        navigator: InAppWebViewNavigator
    ): Boolean {
        // A true result from the host stops here, so host rules take priority over the market
        // handling below.
        val overrideCallback = shouldOverrideUrlCallback(view, url)
        if (overrideCallback) {
            return true
        }

        var shouldCancelLoading = false

        val uriData = UriParser.parse(url)

        // Any other URI returns false, so the WebView loads it normally.
        if (uriData.isMarketScheme()) {
            // The navigator is stepped back before the launch, whether or not the launch succeeds.
            navigator.navigateBack()

            // True only if an activity was started; on ActivityNotFoundException, onError runs and
            // false is returned.
            shouldCancelLoading = uriActionManager.startActionView(
                uriData = uriData,
                onError = {
                    // No app can handle the market link: open the Play Store web page instead
                    view?.loadUrl("https://play.google.com/store/apps/" + uriData.getHost() + "?" + uriData.getQuery())
                }
            )
        }

        return shouldCancelLoading
    }
}
