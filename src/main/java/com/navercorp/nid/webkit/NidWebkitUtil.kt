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

    /**
     * True when url is a page of the real-name sign-up, which the found-and-join view then links.
     */
    @JvmStatic
    fun isRealName(url: String?): Boolean = url?.contains("realname", ignoreCase = true) == true
}
