package com.navercorp.nid.login.domain.vo

/**
 * A logout answer of the login server; null parts when it did not answer.
 */
data class NidLogoutResult(
    val loginInfo: NidLoginInfo?,
    val userInfo: NidUserInfo?,
)
