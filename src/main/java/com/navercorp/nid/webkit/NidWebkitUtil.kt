package com.navercorp.nid.webkit

import android.content.Context
import android.webkit.WebView

/**
 * WebView checks of the login SDK.
 */
object NidWebkitUtil {
    /**
     * True when the device has a WebView implementation installed.
     */
    @JvmStatic
    fun hasWebViewPackage(context: Context): Boolean = runCatching { WebView.getCurrentWebViewPackage() != null }.getOrDefault(false)
}
