/*
 * Gson model holding the accessKey from a delete reply.
 */
package com.nhn.android.calendar.api.cloud

import com.google.gson.annotations.SerializedName

data class CloudDeleteResult(
    @SerializedName("accessKey")
    val accessKey: String
)
