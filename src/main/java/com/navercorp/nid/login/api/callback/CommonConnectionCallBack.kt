package com.navercorp.nid.login.api.callback

import com.navercorp.nid.login.api.model.ResponseData

/**
 * Hears one request to the login server: its start, then either its answer or the exception that
 * ended it. Each step does nothing unless overridden.
 */
open class CommonConnectionCallBack {
    open fun onRequestStart() {}

    open fun onResult(data: ResponseData?) {}

    open fun onExceptionOccured(e: Exception?) {}
}
