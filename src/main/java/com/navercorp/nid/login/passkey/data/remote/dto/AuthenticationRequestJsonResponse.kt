/*
 * Moshi model of the assertion-request answer: an envelope with status and success around Options,
 * which holds the account name, the request id and the WebAuthn request options. Every field is
 * nullable, so a missing key decodes as null and does not fail parsing.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The login server's passkey assertion request; status is a PasskeyStatus number.
 */
@JsonClass(generateAdapter = true)
data class AuthenticationRequestJsonResponse(
    @Json(name = "result") val result: Options?,
    @Json(name = "status") val status: Int?,
    @Json(name = "success") val success: Boolean?,
) {
    /**
     * Also used as the result type of AuthenticationRequestJsonFromWebResponse.
     */
    @JsonClass(generateAdapter = true)
    data class Options(
        @Json(name = "username") val username: String?,
        @Json(name = "requestId") val requestId: String?,
        @Json(name = "publicKeyCredentialRequestOptions") val publicKeyCredentialRequestOptions: PublicKeyCredentialRequestOptionsResponse?,
    )

    /**
     * The JSON names are the WebAuthn request-option keys, so the fields map one to one.
     */
    @JsonClass(generateAdapter = true)
    data class PublicKeyCredentialRequestOptionsResponse(
        @Json(name = "challenge") val challenge: String?,
        @Json(name = "timeout") val timeout: Long?,
        @Json(name = "rpId") val rpId: String?,
        @Json(name = "allowCredentials") val allowCredentials: List<PublicKeyCredentialDescriptorResponse>?,
        @Json(name = "userVerification") val userVerification: String?,
        @Json(name = "extensions") val extensions: AuthenticationExtensionsClientInputsResponse?,
    )
}
