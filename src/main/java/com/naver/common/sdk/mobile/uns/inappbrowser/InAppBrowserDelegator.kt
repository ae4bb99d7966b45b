/*
 * Decides whether a WebView navigation is handled outside the page. The caller's callback gets the
 * first say. Otherwise the URI is parsed, and a market-scheme URI is handed to an external app
 * after calling navigateBack. Every other URI returns false, so the WebView loads it itself.
 */
package com.naver.common.sdk.mobile.uns.inappbrowser

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.naver.common.sdk.mobile.uns.inappbrowser.model.host
import com.naver.common.sdk.mobile.uns.inappbrowser.model.query
import com.naver.common.sdk.mobile.uns.inappbrowser.model.isMarketScheme
import com.naver.common.sdk.mobile.uns.inappbrowser.parser.UriParser

class InAppBrowserDelegator(
    private val startActivity: (Intent) -> Unit,
    private val shouldOverrideUrlCallback: (WebView?, Uri?) -> Boolean,
    private val uriActionManager: UriActionManager = UriActionManager(startActivity)
) {
    fun shouldOverrideUrlLoading(
        view: WebView?,
        uri: Uri?,
        navigator: InAppWebViewNavigator
    ): Boolean {
        // A true result ends handling here, so parsing and market handling never run for that URI.
        if (shouldOverrideUrlCallback(view, uri)) return true

        val uriData = UriParser.parse(uri)
        return when {
            // This branch returns startActionView's result: true when an app took the intent,
            // false when the fallback ran.
            uriData.isMarketScheme -> {
                navigator.navigateBack()
                // No store app to handle the market link: open the Play Store web page instead
                uriActionManager.startActionView(uriData) {
                    // The parsed host becomes the path segment after store/apps, and the parsed
                    // query is appended after '?'.
                    view?.loadUrl("https://play.google.com/store/apps/${uriData.host}?${uriData.query}")
                }
            }

            else -> false
        }
    }
}
