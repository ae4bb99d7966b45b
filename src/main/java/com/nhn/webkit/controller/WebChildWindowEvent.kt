/*
 * Sealed family of child-window events (pre-open with a URI, open, close), each tagged with a web
 * id.
 */
package com.nhn.webkit.controller

import android.net.Uri

sealed class WebChildWindowEvent(val webId: String) {
    class PreOpen(webId: String, val uri: Uri) : WebChildWindowEvent(webId)

    class Open(webId: String) : WebChildWindowEvent(webId) {
        var cancel: () -> Unit = {}
        /**
         * Returns null until a handler assigns another function.
         */
        var accept: () -> WebViewController? = { null }
    }

    class Close(webId: String) : WebChildWindowEvent(webId)
}
