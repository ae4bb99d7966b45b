/*
 * Gson model for one place entry, turning the JSON keys of a place search result into Kotlin
 * properties.
 */
package com.nhn.android.calendar.core.mobile.network.api.place.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON "y" key fills latitude and "x" fills longitude, "id" becomes code, and "address"
 * becomes jibunAddress.
 */
data class Place(
    @SerializedName("id") val code: String,
    @SerializedName("name") val name: String,
    @SerializedName("address") val jibunAddress: String,
    @SerializedName("roadAddress") val roadAddress: String,
    @SerializedName("tel") val tel: String,
    @SerializedName("y") val latitude: Double,
    @SerializedName("x") val longitude: Double,
    @SerializedName("theme") val theme: Map<String, String>? = null
)
