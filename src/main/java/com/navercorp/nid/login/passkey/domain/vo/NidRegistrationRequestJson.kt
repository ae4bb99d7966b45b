/*
 * Holds a registration's status, success flag, username and request id with its creation options;
 * getRequestJson passes on only the options, as JSON text.
 */
package com.navercorp.nid.login.passkey.domain.vo

data class NidRegistrationRequestJson(
    val status: String,
    val success: Boolean,
    val username: String,
    val requestId: String,
    val publicKeyCredentialRequestOptions: NidPublicKeyCredentialCreationOptions
) {
    fun getRequestJson(): String {
        return publicKeyCredentialRequestOptions.toJsonString()
    }
}
