package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The web login page's passkey assertion request; status is text.
 */
@JsonClass(generateAdapter = true)
data class AuthenticationRequestJsonFromWebResponse(
    @Json(name = "result") val result: AuthenticationRequestJsonResponse.Options?,
    @Json(name = "status") val status: String?,
    @Json(name = "success") val success: Boolean?,
    @Json(name = "resultCode") val resultCode: Int?,
    @Json(name = "resultMsg") val resultMessage: String?,
)
