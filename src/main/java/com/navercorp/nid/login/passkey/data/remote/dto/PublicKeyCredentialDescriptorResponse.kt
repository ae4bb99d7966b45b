/*
 * Moshi model of one credential descriptor inside an assertion request: its type, id and
 * transports, each nullable.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublicKeyCredentialDescriptorResponse(
    @Json(name = "type") val type: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "transports") val transports: List<String?>?,
)
