/*
 * Maps the server's JSON response for starting passkey registration onto Kotlin classes that Moshi
 * parses through generated adapters. The outer class carries the status fields and an Options
 * result, which holds the request identifier and a nested tree of creation options shaped after
 * the WebAuthn PublicKeyCredentialCreationOptions dictionary. Every property not declared nullable
 * must be present and non-null in the JSON, or Moshi's generated adapter throws while parsing.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi DTOs for the passkey registration request.
 */
@JsonClass(generateAdapter = true)
data class RegistrationRequestJson(
    @Json(name = "result")
    val result: Options,

    @Json(name = "status")
    val status: String,

    @Json(name = "success")
    val success: Boolean,
) {
    /**
     * Pairs the creation options with the username and requestId that the server returned
     * alongside them.
     */
    @JsonClass(generateAdapter = true)
    data class Options(
        @Json(name = "username")
        val username: String,

        @Json(name = "requestId")
        val requestId: String,

        @Json(name = "publicKeyCredentialCreationOptions")
        val publicKeyCredentialCreationOptions: PublicKeyCredentialCreationOptions,
    )

    /**
     * Only hints and attestationFormats may be absent or null. excludeCredentials must still
     * arrive as a list, possibly empty, or parsing fails.
     */
    @JsonClass(generateAdapter = true)
    data class PublicKeyCredentialCreationOptions(
        @Json(name = "rp")
        val rp: PublicKeyCredentialRpEntity,

        @Json(name = "user")
        val user: PublicKeyCredentialUserEntity,

        @Json(name = "challenge")
        val challenge: String,

        @Json(name = "pubKeyCredParams")
        val pubKeyCredParams: List<PublicKeyCredentialParameters>,

        @Json(name = "timeout")
        val timeout: Long,

        @Json(name = "excludeCredentials")
        val excludeCredentials: List<PublicKeyCredentialDescriptor>,

        @Json(name = "authenticatorSelection")
        val authenticatorSelection: AuthenticatorSelectionCriteria,

        @Json(name = "hints")
        val hints: List<String>?,

        @Json(name = "attestation")
        val attestation: String,

        @Json(name = "attestationFormats")
        val attestationFormats: List<String>?,

        @Json(name = "extensions")
        val extensions: AuthenticationExtensionsClientInputs,
    )

    /**
     * Relying party the credential is bound to, given by its id and its name.
     */
    @JsonClass(generateAdapter = true)
    data class PublicKeyCredentialRpEntity(
        @Json(name = "name")
        val name: String,

        @Json(name = "id")
        val id: String,
    )

    /**
     * User account the credential is created for, with id kept as the raw string from the JSON.
     */
    @JsonClass(generateAdapter = true)
    data class PublicKeyCredentialUserEntity(
        @Json(name = "name")
        val name: String,

        @Json(name = "id")
        val id: String,

        @Json(name = "displayName")
        val displayName: String,
    )

    /**
     * One acceptable key type and algorithm pair; pubKeyCredParams keeps these pairs in the order
     * they were received.
     */
    @JsonClass(generateAdapter = true)
    data class PublicKeyCredentialParameters(
        @Json(name = "type")
        val type: String,

        @Json(name = "alg")
        val alg: Long,
    )

    /**
     * authenticatorAttachment is the only nullable field here, so the server may leave it
     * unspecified, while the other three fields must be sent.
     */
    @JsonClass(generateAdapter = true)
    data class AuthenticatorSelectionCriteria(
        @Json(name = "authenticatorAttachment")
        val authenticatorAttachment: String?,

        @Json(name = "residentKey")
        val residentKey: String,

        @Json(name = "requireResidentKey")
        val requireResidentKey: Boolean,

        @Json(name = "userVerification")
        val userVerification: String,
    )
}
