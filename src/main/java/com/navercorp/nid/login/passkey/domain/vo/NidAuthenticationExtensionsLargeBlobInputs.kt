/*
 * Holds large-blob extension inputs and writes them as a flat JSON object with keys support, read
 * and write, where write stays a string.
 */
package com.navercorp.nid.login.passkey.domain.vo

import org.json.JSONException
import org.json.JSONObject

data class NidAuthenticationExtensionsLargeBlobInputs(
    val support: String,
    val read: Boolean,
    val write: String,
) {
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("support", support)
            put("read", read)
            put("write", write)
        }
    }
}
