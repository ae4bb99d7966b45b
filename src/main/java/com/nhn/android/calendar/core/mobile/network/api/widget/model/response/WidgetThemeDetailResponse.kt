/*
 * Gson model of one widget theme's details: its id, name and artist maps, version and asset pack.
 * The display window, modifiedAt and IP fields may be absent from the JSON and then default to
 * null.
 */
package com.nhn.android.calendar.core.mobile.network.api.widget.model.response

import com.google.gson.annotations.SerializedName

data class WidgetThemeDetailResponse(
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
    val assetPack: WidgetThemeAssetPackResponse,

    @SerializedName("modifiedAt")
    val modifiedAt: String? = null,

    @SerializedName("ipResource")
    val ipResource: Boolean? = null,

    @SerializedName("ipCode")
    val ipCode: String? = null,
)
