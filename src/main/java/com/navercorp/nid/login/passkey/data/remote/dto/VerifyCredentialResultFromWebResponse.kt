package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The web login page's answer to a passkey assertion; status is text.
 */
@JsonClass(generateAdapter = true)
data class VerifyCredentialResultFromWebResponse(
    @Json(name = "result") val result: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "success") val success: Boolean?,
    @Json(name = "resultCode") val resultCode: Int?,
    @Json(name = "resultMsg") val resultMessage: String?,
)
