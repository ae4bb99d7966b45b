/*
 * Gson model of the delete reply, carrying a code, a message and a result.
 */
package com.nhn.android.calendar.api.cloud

import com.google.gson.annotations.SerializedName

data class CloudDeleteResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("result")
    val result: CloudDeleteResult
)
