/*
 * Holds client extension inputs for authentication and writes them as one JSON object with keys
 * credProps, appId, largeBlob and uvm, nesting appId and largeBlob through their own toJson.
 */
package com.navercorp.nid.login.passkey.domain.vo

import org.json.JSONException
import org.json.JSONObject

data class NidAuthenticationExtensionsClientInputs(
    val credProps: Boolean,
    val appId: NidPasskeyAppId,
    val largeBlob: NidAuthenticationExtensionsLargeBlobInputs,
    val uvm: Boolean,
) {

    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("credProps", credProps)
            put("appId", appId.toJson())
            put("largeBlob", largeBlob.toJson())
            put("uvm", uvm)
        }
    }
}
