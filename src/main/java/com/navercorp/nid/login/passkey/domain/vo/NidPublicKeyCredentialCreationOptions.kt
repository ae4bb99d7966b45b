/*
 * Domain model of WebAuthn registration options, which holds the request parts and turns them back
 * into JSON text for a CreatePublicKeyCredentialRequest. Each nested value writes itself with its
 * own toJson, and each list becomes a JSONArray. Every field appears in the output even when it is
 * empty.
 */
package com.navercorp.nid.login.passkey.domain.vo

import org.json.JSONArray
import org.json.JSONObject

/**
 * WebAuthn options of a passkey registration; toJsonString is the request JSON the credential
 * manager takes.
 */
data class NidPublicKeyCredentialCreationOptions(
    val rp: NidPublicKeyCredentialRpEntity,
    val user: NidPublicKeyCredentialUserEntity,
    val challenge: String,
    val pubKeyCredParams: List<NidPublicKeyCredentialParameters>,
    val timeout: Long,
    val excludeCredentials: List<NidPublicKeyCredentialDescriptor>,
    val authenticatorSelection: NidAuthenticatorSelectionCriteria,
    val hints: List<String>,
    val attestation: String,
    val attestationFormats: List<String>,
    val extensions: AuthenticationExtensionsClientInputs,
) {
    /**
     * Every key is always written, including empty strings and empty arrays. For example, one
     * excluded descriptor with transports ["internal"] becomes
     * "excludeCredentials":[{"type":…,"id":…,"transports":["internal"]}], and no exclusions become
     * "excludeCredentials":[].
     */
    fun toJsonString(): String = JSONObject()
        .put("rp", rp.toJson())
        .put("user", user.toJson())
        .put("challenge", challenge)
        .put("pubKeyCredParams", JSONArray(pubKeyCredParams.map { it.toJson() }))
        .put("timeout", timeout)
        .put("excludeCredentials", JSONArray(excludeCredentials.map { it.toJson() }))
        .put("authenticatorSelection", authenticatorSelection.toJson())
        .put("hints", JSONArray(hints))
        .put("attestation", attestation)
        .put("attestationFormats", JSONArray(attestationFormats))
        .put("extensions", extensions.toJson())
        .toString()

    /**
     * empty() sets every string to empty, every list to empty and timeout to -1. Only
     * authenticatorAttachment is set, to platform. Because this is a data class, two empty()
     * results are equal, so equals can test for this value. It serializes like any other instance,
     * with an empty challenge.
     */
    companion object {
        fun empty() = NidPublicKeyCredentialCreationOptions(
            rp = NidPublicKeyCredentialRpEntity("", ""),
            user = NidPublicKeyCredentialUserEntity("", "", ""),
            challenge = "",
            pubKeyCredParams = emptyList(),
            timeout = -1L,
            excludeCredentials = emptyList(),
            authenticatorSelection = NidAuthenticatorSelectionCriteria("platform", "", false, ""),
            hints = emptyList(),
            attestation = "",
            attestationFormats = emptyList(),
            extensions = AuthenticationExtensionsClientInputs(false, AppId(""), AuthenticationExtensionsLargeBlobInputs("", false, ""), false),
        )
    }
}
