/*
 * Gson model of one side banner entry; the banner endpoint returns a list of these.
 */
package com.nhn.android.calendar.core.mobile.network.api.calendar.model.response

import com.google.gson.annotations.SerializedName

/**
 * SerializedName repeats each property name, so renaming a property here keeps its JSON key
 * unchanged.
 */
data class SideBannerResponse(
        @SerializedName("sequenceNum") val sequenceNum: Int,
        @SerializedName("title") val title: String,
        @SerializedName("type") val type: String,
        @SerializedName("linkUrl") val linkUrl: String,
        @SerializedName("imageUrlForDarkMode") val imageUrlForDarkMode: String,
        @SerializedName("imageUrlForLightMode") val imageUrlForLightMode: String,
        @SerializedName("bannerBlockOption") val bannerBlockOption: String
)
