/*
 * Carries an authentication request with its status fields and its public key credential request
 * options.
 */
package com.navercorp.nid.login.passkey.domain.vo

data class NidAuthenticationRequestJson(
    val status: String,
    val success: Boolean,
    val username: String,
    val requestId: String,
    val publicKeyCredentialRequestOptions: NidPublicKeyCredentialRequestOptions
) {
    /**
     * Recomputed on every read; only the options are serialized, not status, success, username or
     * requestId.
     */
    val requestJson: String
        get() = publicKeyCredentialRequestOptions.toJsonString()
}
