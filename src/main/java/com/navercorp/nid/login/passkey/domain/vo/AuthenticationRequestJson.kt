package com.navercorp.nid.login.passkey.domain.vo

/**
 * The login server's passkey assertion request: the account, the request id and the WebAuthn
 * options handed to the credential manager as requestJson.
 */
data class AuthenticationRequestJson(
    val status: PasskeyStatus,
    val message: String,
    val success: Boolean,
    val resultCode: Int,
    val resultMessage: String,
    val username: String,
    val requestId: String,
    val options: NidPublicKeyCredentialRequestOptions,
) {
    val passkeyStatus: PasskeyStatus get() = status

    val requestJson: String get() = options.toJsonString()

    val isExpiredSession: Boolean get() = resultCode == -9

    val isSuccess: Boolean get() = success
}
