/*
 * Holds one localized text set for a category. `updateStringsMap` keys it by `lang`, which is
 * matched against a locale's country code.
 */
package com.nhn.android.calendar.core.mobile.model.sticker

import com.google.gson.annotations.SerializedName

class StickerCategoryString(
    @SerializedName("lang") val lang: String,
    @SerializedName("name") val name: String,
    @SerializedName("desc") val description: String,
    @SerializedName("artist") val artist: String? = null,
)
