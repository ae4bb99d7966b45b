package com.navercorp.nid.login.cookie

import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy

/**
 * Gives the process a default java.net cookie handler when it has none, so that connections
 * outside the WebView keep their cookies too.
 */
object CustomCookieManager {
    @JvmStatic
    fun setDefaultCookieManager() {
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(CookieManager(null, CookiePolicy.ACCEPT_ALL))
        }
    }
}
