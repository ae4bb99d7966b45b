/*
 * Serializes a JSONObject with toString and wraps the text as an OkHttp request body typed as
 * UTF-8 JSON.
 */
package com.navercorp.nid.core.ext

import androidx.annotation.Keep
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

@Keep
fun JSONObject.toRequestBody(): RequestBody {
    val contentType = "application/json; charset=utf-8".toMediaTypeOrNull()
    val jsonString = this.toString()
    return jsonString.toRequestBody(contentType)
}
