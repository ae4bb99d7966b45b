/*
 * Maps the JSON body of a passkey authentication response through three nested Moshi-mapped
 * classes. The top level holds status, success and a result. The result carries username,
 * requestId and the WebAuthn request options. Those options hold challenge, timeout, rpId, allowed
 * credentials, userVerification, optional hints and extensions.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticationRequestJson(
    @Json(name = "result") val result: Options,
    @Json(name = "status") val status: String,
    @Json(name = "success") val success: Boolean,
) {
    @JsonClass(generateAdapter = true)
    data class Options(
        @Json(name = "username") val username: String,
        @Json(name = "requestId") val requestId: String,
        @Json(name = "publicKeyCredentialRequestOptions") val publicKeyCredentialRequestOptions: PublicKeyCredentialRequestOptions,
    )

    /**
     * hints is the only nullable property in these classes; every other property is non-null and
     * has no default, so Moshi requires it when reading.
     */
    @JsonClass(generateAdapter = true)
    data class PublicKeyCredentialRequestOptions(
        @Json(name = "challenge") val challenge: String,
        @Json(name = "timeout") val timeout: Long,
        @Json(name = "rpId") val rpId: String,
        @Json(name = "allowCredentials") val allowCredentials: List<PublicKeyCredentialDescriptor>,
        @Json(name = "userVerification") val userVerification: String,
        @Json(name = "hints") val hints: List<String>?,
        @Json(name = "extensions") val extensions: AuthenticationExtensionsClientInputs,
    )
}
