/*
 * Routes WebView window and file-chooser events to the in-app browser. Closing a window is
 * reported to the navigator. Opening one builds a new WebView that reuses the opener's clients,
 * registers it with the navigator, and hands it back through the message's transport. File chooser
 * requests go to the optional uploader and are declined when there is none.
 */
package com.naver.common.sdk.mobile.uns.inappbrowser

import android.net.Uri
import android.os.Message
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.google.accompanist.web.AccompanistWebChromeClient
import com.naver.common.sdk.mobile.uns.inappbrowser.file.InAppBrowserFileUploader

class InAppWebChromeClient(
    private val navigator: InAppWebViewNavigator,
    private val inAppBrowserFileUploader: InAppBrowserFileUploader?,
) : AccompanistWebChromeClient() {
    override fun onCloseWindow(view: WebView?) {
        super.onCloseWindow(view)
        navigator.closeWindow()
    }

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        message: Message?,
    ): Boolean {
        // Without a view there is no context to build a WebView from, so the popup is refused.
        val context = view?.context ?: return false

        val newView = WebView(context).apply {
            settings.setMultiWindows()
            // Reusing the opener's clients puts popup navigation through the same override and
            // chooser handling.
            webViewClient = view.webViewClient
            webChromeClient = view.webChromeClient
            setAcceptThirdPartyCookies()
        }

        navigator.newWindow(newView)
        (message?.obj as? WebView.WebViewTransport)?.webView = newView
        // Must come after the transport gets newView; sending the message is what makes the
        // WebView load the popup into it.
        message?.sendToTarget()
        return true
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        // Returning false tells the WebView no chooser is shown.
        val uploader = inAppBrowserFileUploader ?: return false
        // The cast allows a null array in the callback, so the uploader can pass null.
        @Suppress("UNCHECKED_CAST")
        uploader.onShowFileChooser(filePathCallback as ValueCallback<Array<Uri>?>?, fileChooserParams)
        return true
    }
}
