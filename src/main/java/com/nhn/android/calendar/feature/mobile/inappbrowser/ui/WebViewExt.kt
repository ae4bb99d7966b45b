/*
 * Extensions that enable third-party cookies for one WebView and the script, storage and window
 * settings popups need.
 */
package com.nhn.android.calendar.feature.mobile.inappbrowser.ui

import android.annotation.SuppressLint
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

internal fun WebView.setAcceptThirdPartyCookies() {
    CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
}

@SuppressLint("SetJavaScriptEnabled")
internal fun WebSettings.setMultiWindows() {
    javaScriptEnabled = true
    javaScriptCanOpenWindowsAutomatically = true
    domStorageEnabled = true
    // Without this, WebView loads new-window links in place instead of calling onCreateWindow.
    setSupportMultipleWindows(true)
}
