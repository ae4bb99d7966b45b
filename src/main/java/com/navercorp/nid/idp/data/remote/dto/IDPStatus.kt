/*
 * Models the IDP status response; every field is a nullable String, so keys that are absent or
 * null decode to null, and @Json maps snake_case keys such as cancel_btn.
 */
package com.navercorp.nid.idp.data.remote.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class IDPStatus(
    @Json(name = "status") val status: String?,
    @Json(name = "message") val message: String?,
    @Json(name = "btn") val btn: String?,
    @Json(name = "cancel_btn") val cancelBtn: String?,
    @Json(name = "contact_us_btn") val contactUsBtn: String?,
    @Json(name = "contact_us_link") val contactUsLink: String?,
    @Json(name = "timestamp") val timestamp: String?,
)
