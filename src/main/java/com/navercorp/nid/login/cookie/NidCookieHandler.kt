package com.navercorp.nid.login.cookie

import com.navercorp.nid.log.NidLog

/**
 * Stores the Set-Cookie values of a login server response in the login cookie store.
 */
object NidCookieHandler {
    @JvmStatic
    fun handleSetCookieHeader(cookies: List<String>?) {
        if (cookies.isNullOrEmpty()) return
        NidLog.d("NidCookieHandler", "handleSetCookieHeader() | count : ${cookies.size}")
        NidCookieManager.getInstance().setCookie(NidCookieManager.URI_HTTPS_NID_NAVER, cookies)
    }
}
