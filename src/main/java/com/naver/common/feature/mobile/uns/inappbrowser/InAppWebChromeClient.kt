/*
 * Handles popup windows and file choosers for the in-app WebView. When a page opens a new window,
 * a child WebView is built with the parent's clients, registered with the shared navigator and
 * returned to the WebView through the message transport. When the page closes a window, the
 * navigator is told to close it. File choosers go to the optional uploader, and if there is none
 * the WebView's default handling applies.
 */
package com.naver.common.feature.mobile.uns.inappbrowser

import android.net.Uri
import android.os.Message
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.google.accompanist.web.AccompanistWebChromeClient
import com.naver.common.feature.mobile.uns.inappbrowser.file.InAppBrowserFileUploader

class InAppWebChromeClient(
    private val navigator: InAppWebViewNavigator,
    private val inAppBrowserFileUploader: InAppBrowserFileUploader?,
) : AccompanistWebChromeClient() {

    override fun onCloseWindow(window: WebView?) {
        super.onCloseWindow(window)
        navigator.closeWindow()
    }

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        // Without a view there is no context to build the popup, so false reports that no window
        // was created.
        val context = view?.context ?: return false
        val newWebView = WebView(context)
        newWebView.settings.apply {
            setMultiWindows(this)
        }

        // Reusing the parent's clients means the popup applies the same URL overrides and can open
        // its own popups through this method.
        newWebView.webViewClient = view.webViewClient
        newWebView.webChromeClient = view.webChromeClient
        newWebView.setAcceptThirdPartyCookies()

        navigator.newWindow(newWebView)

        // The transport must hold the new WebView before sendToTarget, because sending the message
        // is what binds the popup to the page.
        val transport = resultMsg?.obj
        if (transport is WebView.WebViewTransport) {
            transport.webView = newWebView
        }

        resultMsg?.sendToTarget()

        return true
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        // Returning true promises that the uploader will invoke filePathCallback.
        val uploader = inAppBrowserFileUploader ?: return false
        uploader.onShowFileChooser(filePathCallback, fileChooserParams)
        return true
    }
}
