/*
 * Gson body reporting an outcome for a proxy requestId: result is required, while the error
 * reason, tool call counts and extra log stay null unless set.
 */
package com.nhn.android.calendar.core.mobile.network.api.ai.model

import com.google.gson.annotations.SerializedName

data class ConfirmResultSendRequest(
    @SerializedName("requestId")
    val requestId: String,
    @SerializedName("result")
    val result: String,
    @SerializedName("errorReason")
    val errorReason: String? = null,
    @SerializedName("toolCallsSize")
    val toolCallsSize: Int? = null,
    @SerializedName("toolCallsExecuted")
    val toolCallsExecuted: Int? = null,
    @SerializedName("extraLog")
    val extraLog: String? = null
)
