package com.navercorp.nid.login.domain.vo

/**
 * A login server answer. A request the server did not answer gives every part null.
 */
data class NidLoginResult(
    val loginInfo: NidLoginInfo?,
    val userInfo: NidUserInfo?,
    val oauth: NidOAuth?,
    val rsaKey: NidRSAKey?,
) {
    val isFailure: Boolean get() = loginInfo == null && userInfo == null && oauth == null && rsaKey == null
}
