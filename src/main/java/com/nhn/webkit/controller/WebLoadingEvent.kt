/*
 * Models page loading as a closed set of events, each carrying the page Uri; string URLs are
 * parsed into a Uri, and a null URL gives a null Uri.
 */
package com.nhn.webkit.controller

import android.net.Uri

/**
 * WebView 로딩이벤트
 */
sealed class WebLoadingEvent(val uri: Uri?) {
    class PageStarted(uri: Uri?): WebLoadingEvent(uri)
    class PageFinished(uri: Uri?): WebLoadingEvent(uri)
    class HistoryUpdate(url: String?, isReload: Boolean) : WebLoadingEvent(url?.let { Uri.parse(it) })
    class EmptyHistory(url: String?): WebLoadingEvent(url?.let { Uri.parse(it) })
    class Error(val code: Int, val message: String, uri: Uri?): WebLoadingEvent(uri)
}
