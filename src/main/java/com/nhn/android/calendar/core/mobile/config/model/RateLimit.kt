/*
 * Holds one integer limit read from the "naverNoti" key; the default preset sets it to 10.
 */
package com.nhn.android.calendar.core.mobile.config.model

import com.google.gson.annotations.SerializedName

data class RateLimit(
    @SerializedName("naverNoti")
    val naverNoti: Int,
) {
    companion object {
        val default = RateLimit(
            naverNoti = 10,
        )
    }
}
