package com.navercorp.nid.login.passkey.domain.exception

/**
 * Why a passkey step failed; the code is what the login screens branch on.
 */
enum class PasskeyErrorType(val code: Int) {
    PASSKEY_CREATION_FAILED(1001),
    PASSKEY_AUTHENTICATION_FAILED(1002),
    PASSKEY_SESSION_EXPIRED(1003),
    PASSKEY_NETWORK_ERROR_WHEN_AUTHENTICATION(1004),
    CANCELLATION(1005),
}
