/*
 * Gson model of a daily-notification test reply. Every field is nullable, and skipReason and error
 * stay raw JsonElement trees for the caller to inspect.
 */
package com.nhn.android.calendar.core.network.api.alarm.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class SantaDailyNotiTestResponse(
    @SerializedName("targetType") val targetType: String?,
    @SerializedName("dryRun") val dryRun: Boolean?,
    @SerializedName("skipReason") val skipReason: JsonElement?,
    @SerializedName("result") val result: Result?,
) {
    data class Result(
        @SerializedName("status") val status: String?,
        @SerializedName("returnValue") val returnValue: Int?,
        @SerializedName("error") val error: JsonElement?,
    )
}
