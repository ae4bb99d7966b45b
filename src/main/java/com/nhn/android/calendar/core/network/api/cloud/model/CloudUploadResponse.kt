/*
 * Gson model of a cloud upload reply. Code 0 counts as success, and any other code makes isFailure
 * true.
 */
package com.nhn.android.calendar.core.network.api.cloud.model

import com.google.gson.annotations.SerializedName

data class CloudUploadResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String,
    @SerializedName("result") val result: CloudUploadResult,
) {
    val isSuccess: Boolean
        get() = code == 0

    val isFailure: Boolean
        get() = !isSuccess
}
