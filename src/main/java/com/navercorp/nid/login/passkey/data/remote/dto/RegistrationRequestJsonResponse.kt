package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The login server's passkey registration request.
 */
@JsonClass(generateAdapter = true)
data class RegistrationRequestJsonResponse(
    @Json(name = "result") val result: RegistrationRequestJson.Options?,
    @Json(name = "status") val status: String?,
    @Json(name = "success") val success: Boolean?,
    @Json(name = "resultCode") val resultCode: Int?,
    @Json(name = "resultMsg") val resultMessage: String?,
)
