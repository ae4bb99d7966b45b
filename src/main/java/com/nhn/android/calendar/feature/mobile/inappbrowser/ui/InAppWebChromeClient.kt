/*
 * Hands page requests for opening, closing and file picking to the in-app browser. A new-window
 * request builds a WebView with scripting and multi-window enabled, the opener's two clients and
 * third-party cookies, gives it to the navigator, then passes it back through the message's
 * transport.
 */
package com.nhn.android.calendar.feature.mobile.inappbrowser.ui

import android.net.Uri
import android.os.Message
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.google.accompanist.web.AccompanistWebChromeClient

class InAppWebChromeClient(
    private val navigator: InAppWebViewNavigator,
    private val inAppFileUploader: InAppFileUploader?,
) : AccompanistWebChromeClient() {
    override fun onCloseWindow(window: WebView?) {
        super.onCloseWindow(window)
        navigator.closeWindow()
    }

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?,
    ): Boolean {
        view?.context?.let { context ->
            val newWindow = WebView(context)
            with(newWindow) {
                with(settings) {
                    setMultiWindows()
                }

                webViewClient = view.webViewClient
                webChromeClient = view.webChromeClient
                setAcceptThirdPartyCookies()
            }
            navigator.newWindow(newWindow)
            // The transport must hold the new view before sendToTarget, or WebView has nowhere to
            // load the popup.
            val transport = resultMsg?.obj as? WebView.WebViewTransport
            if (transport != null) {
                transport.webView = newWindow
            }
            resultMsg?.sendToTarget()

            return true
        }

        // No context means no window was created.
        return false
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?,
    ): Boolean {
        // Without an uploader, false leaves the file request unhandled and the callback unused.
        val uploader = inAppFileUploader ?: return false
        uploader.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        return true
    }
}
