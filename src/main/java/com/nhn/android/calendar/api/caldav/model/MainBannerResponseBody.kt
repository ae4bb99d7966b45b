/*
 * Holds one main banner entry parsed from JSON by Gson, each field read from the key of the same
 * name; only linkUrl may be null.
 */
package com.nhn.android.calendar.api.caldav.model

import com.google.gson.annotations.SerializedName

data class MainBannerResponseBody(
    @SerializedName("sequenceNum")
    val sequenceNum: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("linkUrl")
    val linkUrl: String?,
    @SerializedName("bannerBlockOption")
    val bannerBlockOption: String
)
