/*
 * Gson-mapped proxy reply holding a request id and the list of tool calls returned.
 */
package com.nhn.android.calendar.core.mobile.network.api.ai.model

import com.google.gson.annotations.SerializedName

data class CalendarAIProxyResponse(
    @SerializedName("requestId")
    val requestId: String,
    @SerializedName("toolCalls")
    val toolCalls: List<ToolCall>
)
