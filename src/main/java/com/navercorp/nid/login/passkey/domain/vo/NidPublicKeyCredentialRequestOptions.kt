/*
 * Domain model of WebAuthn assertion options. It is turned into the JSON text that
 * GetPublicKeyCredentialOption takes, which AuthenticationRequestJson exposes as requestJson.
 */
package com.navercorp.nid.login.passkey.domain.vo

import org.json.JSONArray
import org.json.JSONObject

/**
 * WebAuthn options of a passkey assertion; toJsonString is the request JSON the credential
 * manager takes.
 */
data class NidPublicKeyCredentialRequestOptions(
    val challenge: String,
    val timeout: Long,
    val rpId: String,
    val allowCredentials: List<NidPublicKeyCredentialDescriptor>,
    val userVerification: String,
    val extensions: AuthenticationExtensionsClientInputs,
) {
    /**
     * An empty allowCredentials is written as [] rather than left out, and timeout is written as
     * stored, including -1.
     */
    fun toJsonString(): String = JSONObject()
        .put("challenge", challenge)
        .put("timeout", timeout)
        .put("rpId", rpId)
        .put("allowCredentials", JSONArray(allowCredentials.map { it.toJson() }))
        .put("userVerification", userVerification)
        .put("extensions", extensions.toJson())
        .toString()

    companion object {
        // Empty strings, timeout -1 and no allowed credentials; since this is a data class, every
        // call gives an equal value.
        fun empty() = NidPublicKeyCredentialRequestOptions(
            challenge = "",
            timeout = -1L,
            rpId = "",
            allowCredentials = emptyList(),
            userVerification = "",
            extensions = AuthenticationExtensionsClientInputs(false, AppId(""), AuthenticationExtensionsLargeBlobInputs("", false, ""), false),
        )
    }
}
