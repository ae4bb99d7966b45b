package com.navercorp.nid.login.passkey.domain.vo

import org.json.JSONObject

/**
 * The login server's answer to a passkey assertion. On success, result is a JSON text with the
 * encrypted id, the token to log in with and the device locale.
 */
data class VerifyCredentialResult(
    val result: String,
    val status: PasskeyStatus,
    val message: String,
    val success: Boolean,
    val resultCode: Int,
    val resultMessage: String,
) {
    private val resultJson: JSONObject? get() = runCatching { JSONObject(result) }.getOrNull()

    val id: String get() = resultJson?.optString("id").orEmpty()

    val token: String get() = resultJson?.optString("token").orEmpty()

    val locale: String get() = resultJson?.optString("locale").orEmpty()

    val isSuccess: Boolean get() = success

    val passkeyStatus: PasskeyStatus get() = status

    val isExpiredSession: Boolean get() = resultCode == -9
}
