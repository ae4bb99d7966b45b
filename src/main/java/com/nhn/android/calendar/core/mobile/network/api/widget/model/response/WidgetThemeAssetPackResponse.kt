/*
 * Gson model of a theme's downloadable asset pack: its URL, its size in bytes and its checksum.
 */
package com.nhn.android.calendar.core.mobile.network.api.widget.model.response

import com.google.gson.annotations.SerializedName

data class WidgetThemeAssetPackResponse(
    @SerializedName("url")
    val url: String,

    @SerializedName("byteSize")
    val byteSize: Long,

    @SerializedName("checksum")
    val checksum: String,
)
