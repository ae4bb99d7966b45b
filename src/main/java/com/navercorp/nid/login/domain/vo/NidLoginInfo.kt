package com.navercorp.nid.login.domain.vo

import com.navercorp.nid.login.api.model.LoginResult

/**
 * The outcome part of a login server answer: the result code with the texts and pages that go
 * with it.
 */
data class NidLoginInfo(
    val code: LoginResult.LoginResultType,
    val title: String? = null,
    val text: String? = null,
    val inAppUrl: String? = null,
    val redirectUrl: String? = null,
    val timestamp: Long = 0L,
) {
    val isLoginSuccess: Boolean get() = code.isLoginSuccess

    val isInternalErrorOccurred: Boolean get() = code.isInternalErrorOccured

    /**
     * Neither a success nor an internal error: the server turned the login down.
     */
    val isLoginFail: Boolean get() = !code.isLoginSuccess && !code.isInternalErrorOccured
}
