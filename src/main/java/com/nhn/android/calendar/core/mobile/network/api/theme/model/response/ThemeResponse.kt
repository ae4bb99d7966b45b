/*
 * Maps one entry of the theme list through Gson and nests a ThemeHomeResponse under the home key.
 */
package com.nhn.android.calendar.core.mobile.network.api.theme.model.response

import com.google.gson.annotations.SerializedName

/**
 * Unlike ThemeDetailResponse, it has a required thumbnail and home section but no asset pack or IP
 * fields. The display start and end and the modification time are optional strings that default to
 * null.
 */
data class ThemeResponse(
    @SerializedName("themeId")
    val themeId: String,
    @SerializedName("name")
    val name: Map<String, String>,
    @SerializedName("artist")
    val artist: Map<String, String>,
    @SerializedName("home")
    val home: ThemeHomeResponse,
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("displayStartAt")
    val displayStartAt: String? = null,
    @SerializedName("displayEndAt")
    val displayEndAt: String? = null,
    @SerializedName("version")
    val version: Int,
    @SerializedName("modifiedAt")
    val modifiedAt: String? = null,
)
