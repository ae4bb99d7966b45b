/*
 * Holds one widget theme as parsed from JSON by Gson, with each property bound through
 * SerializedName to the key of the same name. The thumbnail, display window and modification
 * fields may be absent and stay null.
 */
package com.nhn.android.calendar.core.mobile.network.api.widget.model.response

import com.google.gson.annotations.SerializedName

data class WidgetThemeResponse(
    @SerializedName("themeId")
    val themeId: String,
    @SerializedName("name")
    val name: Map<String, String>,
    @SerializedName("image")
    val image: String,
    @SerializedName("thumbnail")
    val thumbnail: String? = null,
    @SerializedName("displayStartAt")
    val displayStartAt: String? = null,
    @SerializedName("displayEndAt")
    val displayEndAt: String? = null,
    @SerializedName("version")
    val version: Int,
    @SerializedName("modifiedAt")
    val modifiedAt: String? = null,
)
