/*
 * Maps one theme's detail JSON through Gson and nests a ThemeAssetPackResponse under the assetPack
 * key.
 */
package com.nhn.android.calendar.core.mobile.network.api.theme.model.response

import com.google.gson.annotations.SerializedName

/**
 * Name and artist are string-to-string maps. The display start and end, modification time and both
 * IP fields are optional and default to null. The version and the asset pack are required.
 */
data class ThemeDetailResponse(
    @SerializedName("themeId")
    val themeId: String,
    @SerializedName("name")
    val name: Map<String, String>,
    @SerializedName("artist")
    val artist: Map<String, String>,
    @SerializedName("displayStartAt")
    val displayStartAt: String? = null,
    @SerializedName("displayEndAt")
    val displayEndAt: String? = null,
    @SerializedName("version")
    val version: Int,
    @SerializedName("assetPack")
    val assetPack: ThemeAssetPackResponse,
    @SerializedName("modifiedAt")
    val modifiedAt: String? = null,
    @SerializedName("ipResource")
    val ipResource: Boolean? = null,
    @SerializedName("ipCode")
    val ipCode: String? = null,
)
