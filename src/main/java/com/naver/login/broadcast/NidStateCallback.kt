package com.naver.login.broadcast

/**
 * Receives the login and logout events of Naver Login.
 */
interface NidStateCallback {
    fun onLoginFinish(newId: String?)

    fun onLoginStart(lastId: String?, lastCookie: String?)

    /**
     * Reports whether the logged-in id changed, with the ids before and after.
     */
    fun onLoginFinish(isChanged: Boolean, beforeId: String?, afterId: String?)

    fun onLogoutStart(id: String?, cookie: String?)

    fun onLogoutFinish()
}
