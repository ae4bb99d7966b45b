package com.navercorp.nid.login.api.callback

import android.content.Context
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginResult

/**
 * Hears one login request of NaverLoginConnection on the main thread of the screen that asked
 * (context): its start, then its result or the exception that ended it. Each step does nothing
 * unless overridden.
 */
open class NaverLoginConnectionDefaultCallBack(context: Context) {
    open fun onRequestStart(loginType: LoginType?, tag: String?) {}

    open fun onResult(loginType: LoginType?, tag: String?, loginResult: LoginResult?) {}

    open fun onExceptionOccured(e: Exception?) {}
}
