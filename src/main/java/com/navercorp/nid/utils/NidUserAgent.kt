package com.navercorp.nid.utils

import com.naver.login.core.util.ApplicationUtil
import com.navercorp.nid.NidAppContext

/**
 * The user agent the login SDK sends with its requests.
 */
object NidUserAgent {
    @JvmStatic
    fun create(): String = ApplicationUtil.getUserAgent(NidAppContext.getCtx())
}
