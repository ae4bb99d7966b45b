package com.navercorp.nid.login.passkey.domain.vo

/**
 * The login server's answer to registering a passkey.
 */
data class EnrollPasskeyResult(
    val result: String,
    val status: String,
    val success: Boolean,
    val resultCode: Int,
    val resultMessage: String,
) {
    val isSuccess: Boolean get() = success

    val isExpiredSession: Boolean get() = resultCode == -9
}
