package com.navercorp.nid.login.domain.vo

/**
 * The simple-login token pair a login server answer carries for the account.
 */
data class NidOAuth(
    val token: String,
    val tokenSecret: String,
)
