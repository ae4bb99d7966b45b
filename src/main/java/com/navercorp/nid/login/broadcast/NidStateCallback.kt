package com.navercorp.nid.login.broadcast

/**
 * Receives the login and logout events of the login SDK.
 */
interface NidStateCallback {
    fun onLoginStart(lastId: String?, lastCookie: String?)

    fun onLoginFinish(isChanged: Boolean, beforeId: String?, afterId: String?)

    fun onLogoutStart(id: String?, cookie: String?)

    fun onLogoutFinish()
}
