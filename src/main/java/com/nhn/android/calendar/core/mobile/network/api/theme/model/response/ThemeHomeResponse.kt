/*
 * Maps the home section of a theme list entry through Gson. Image and imageType are optional and
 * default to null, while previewImages is a required list of strings.
 */
package com.nhn.android.calendar.core.mobile.network.api.theme.model.response

import com.google.gson.annotations.SerializedName

data class ThemeHomeResponse(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("imageType")
    val imageType: String? = null,
    @SerializedName("previewImages")
    val previewImages: List<String>,
)
