package com.navercorp.android.pep.ui.canvas.logic

import android.webkit.JavascriptInterface
import com.navercorp.android.pep.common.log.PEPSdkLogger
import com.navercorp.android.pep.ui.config.PEPWebViewEventHandler
import org.json.JSONObject

/**
 * Bridge between native code and the JavaScript running inside the Canvas WebView.
 *
 * Only methods annotated with [JavascriptInterface] are exposed to the JS side.
 *
 * @param onContentHeightChange Invoked when the JS side reports the rendered
 * content height via [setContentHeight].
 * @param pepWebViewEventHandler Optional handler used to deliver content-click
 * events from the JS side. May be null.
 * @param onRetryClick Invoked when the JS side requests a retry via [retry].
 */
internal class CanvasJavaScriptBridge(
    private val onContentHeightChange: (Int) -> Unit,
    private val pepWebViewEventHandler: PEPWebViewEventHandler?,
    private val onRetryClick: () -> Unit,
) {
    /** Reports the height (dp) of the rendered content. */
    @JavascriptInterface
    fun setContentHeight(height: Int) {
        // Methods annotated with JavascriptInterface run on a WebView background thread, so this
        // callback is invoked off the main thread.
        onContentHeightChange(height)
    }

    /**
     * Data sent by content JS is a JSON object with a field "url".
     *
     * @param json JSON object holding the clicked content's url
     */
    @JavascriptInterface
    fun onContentClick(json: String) {
        runCatching {
            // optString gives an empty string when "url" is absent, so the handler is still
            // called; only malformed JSON, or an exception from the handler, ends in the warning
            // below.
            val url = JSONObject(json).optString("url")
            pepWebViewEventHandler?.onContentClick(url)
        }.onFailure {
            PEPSdkLogger.w("[Canvas] unable to parse url from json: $json")
        }
    }

    /** Asks the native layer to retry loading. */
    @JavascriptInterface
    fun retry() {
        onRetryClick()
    }

    companion object {
        /** Name under which this bridge is exposed to JS. */
        const val NAME = "CanvasApp"
    }
}
