/*
 * Holds one credential's type, id and transport list, each bound by @Json to the JSON key of the
 * same name.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublicKeyCredentialDescriptor(
    @Json(name = "type")
    val type: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "transports")
    val transports: List<String>,
)
