/*
 * Gson model of one tool call in the proxy response, pairing an id and type with its Function.
 */
package com.nhn.android.calendar.core.mobile.network.api.ai.model

import com.google.gson.annotations.SerializedName

data class ToolCall(
    @SerializedName("id")
    val id: String,
    @SerializedName("function")
    val function: Function,
    @SerializedName("type")
    val type: String
)
