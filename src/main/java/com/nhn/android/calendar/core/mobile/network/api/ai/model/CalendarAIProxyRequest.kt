/*
 * Gson request body for the calendar AI proxy: only input must be passed, while appId, appVersion
 * from the build config and an empty context are defaulted.
 */
package com.nhn.android.calendar.core.mobile.network.api.ai.model

import com.google.gson.annotations.SerializedName
import com.nhn.android.calendar.core.config.AppBuildConfig

data class CalendarAIProxyRequest(
    @SerializedName("appId")
    val appId: String = "calendar",
    @SerializedName("appVersion")
    val appVersion: String = AppBuildConfig.versionName,
    @SerializedName("context")
    val context: String = "",
    @SerializedName("input")
    val input: String
)
