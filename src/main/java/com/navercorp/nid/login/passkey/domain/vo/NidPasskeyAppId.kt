/*
 * Wraps one app identifier and turns it into a JSON object with that single field.
 */
package com.navercorp.nid.login.passkey.domain.vo

import org.json.JSONObject

data class NidPasskeyAppId(val id: String) {

    /**
     * Builds a new JSONObject on each call, so id "a" gives {"id":"a"}.
     */
    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put(TAG_ID, id)
        return jsonObject
    }

    companion object {
        private const val TAG_ID = "id"
    }
}
