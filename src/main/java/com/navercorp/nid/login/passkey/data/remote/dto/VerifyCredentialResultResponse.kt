package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The login server's answer to a passkey assertion; status is a PasskeyStatus number.
 */
@JsonClass(generateAdapter = true)
data class VerifyCredentialResultResponse(
    @Json(name = "result") val result: String?,
    @Json(name = "status") val status: Int?,
    @Json(name = "success") val success: Boolean?,
)
