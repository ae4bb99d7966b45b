/*
 * Holds the Gson-mapped asset pack of a theme detail response: its url, its byte size as a Long
 * and its checksum string.
 */
package com.nhn.android.calendar.core.mobile.network.api.theme.model.response

import com.google.gson.annotations.SerializedName

data class ThemeAssetPackResponse(
    @SerializedName("url")
    val url: String,
    @SerializedName("byteSize")
    val byteSize: Long,
    @SerializedName("checksum")
    val checksum: String,
)
