/*
 * Gson model of the themeWidgets array, with each element parsed as a WidgetThemeResponse.
 */
package com.nhn.android.calendar.core.mobile.network.api.widget.model.response

import com.google.gson.annotations.SerializedName

data class WidgetThemeListResponse(
    @SerializedName("themeWidgets")
    val themeWidgets: List<WidgetThemeResponse>,
)
