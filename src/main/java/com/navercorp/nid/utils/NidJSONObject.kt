package com.navercorp.nid.utils

import org.json.JSONObject

/**
 * A JSONObject whose reads give null for a missing or null field instead of throwing.
 */
class NidJSONObject(json: String) : JSONObject(json) {
    fun getStringOrNull(name: String): String? = if (isNull(name)) null else optString(name)
}
