/*
 * Gson model of the upload reply, with success defined by its code.
 */
package com.nhn.android.calendar.api.cloud

import com.google.gson.annotations.SerializedName

data class CloudUploadResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("result")
    val result: CloudUploadResult
) {
    /**
     * A code of 0 counts as success, and any other value counts as failure.
     */
    fun isSuccess(): Boolean = code == 0

    fun isFailure(): Boolean = !isSuccess()
}
