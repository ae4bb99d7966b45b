/*
 * Holds a passkey registration response, exposing the creation options as a JSON string and simple
 * checks on its result fields.
 */
package com.navercorp.nid.login.passkey.domain.vo

data class RegistrationRequestJson(
    val status: String,
    val success: Boolean,
    val resultCode: Int,
    val resultMessage: String,
    val username: String,
    val requestId: String,
    val publicKeyCredentialRequestOptions: NidPublicKeyCredentialCreationOptions,
) {
    /**
     * Recomputed on every read by serializing the options again.
     */
    val requestJson: String
        get() = publicKeyCredentialRequestOptions.toJsonString()

    fun isExpiredSession(): Boolean = resultCode == -9
    fun isSuccess(): Boolean = success

    /**
     * Masks username as *** so printing this object hides it, while every other field is printed
     * as is.
     */
    override fun toString(): String =
        "RegistrationRequestJson(" +
                "status='$status', " +
                "success=$success, " +
                "resultCode=$resultCode, " +
                "resultMessage='$resultMessage', " +
                "username='***', " +
                "requestId='$requestId', " +
                "publicKeyCredentialRequestOptions=$publicKeyCredentialRequestOptions" +
                ")"
}
