/*
 * Wraps the theme list JSON, whose themes array Gson maps to ThemeResponse entries.
 */
package com.nhn.android.calendar.core.mobile.network.api.theme.model.response

import com.google.gson.annotations.SerializedName

data class ThemeListResponse(
    @SerializedName("themes")
    val themes: List<ThemeResponse>,
)
