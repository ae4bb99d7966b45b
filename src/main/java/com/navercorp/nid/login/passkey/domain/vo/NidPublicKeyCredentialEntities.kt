package com.navercorp.nid.login.passkey.domain.vo

import org.json.JSONArray
import org.json.JSONObject

/**
 * The relying party of a passkey.
 */
data class NidPublicKeyCredentialRpEntity(val name: String, val id: String) {
    fun toJson(): JSONObject = JSONObject().put("name", name).put("id", id)
}

/**
 * The account a passkey is made for.
 */
data class NidPublicKeyCredentialUserEntity(val name: String, val id: String, val displayName: String) {
    fun toJson(): JSONObject = JSONObject().put("name", name).put("id", id).put("displayName", displayName)
}

/**
 * A key type and algorithm the relying party accepts.
 */
data class NidPublicKeyCredentialParameters(val type: String, val alg: Long) {
    fun toJson(): JSONObject = JSONObject().put("type", type).put("alg", alg)
}

/**
 * A credential the request allows or excludes.
 */
data class NidPublicKeyCredentialDescriptor(val type: String, val id: String, val transports: List<String?>) {
    fun toJson(): JSONObject = JSONObject().put("type", type).put("id", id).put("transports", JSONArray(transports))
}

/**
 * Which authenticator may make the passkey.
 */
data class NidAuthenticatorSelectionCriteria(
    val authenticatorAttachment: String,
    val residentKey: String,
    val requireResidentKey: Boolean,
    val userVerification: String,
) {
    fun toJson(): JSONObject = JSONObject()
        .put("authenticatorAttachment", authenticatorAttachment)
        .put("residentKey", residentKey)
        .put("requireResidentKey", requireResidentKey)
        .put("userVerification", userVerification)
}
