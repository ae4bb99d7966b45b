package com.navercorp.nid.login.domain.vo

/**
 * The login server's answer to deleting a simple-login token; null parts when it did not answer.
 */
data class NidDeleteToken(
    val loginInfo: NidLoginInfo?,
    val userInfo: NidUserInfo?,
)
