/*
 * Maps one non-nullable JSON boolean, "month"; DEFAULT supplies an instance with it false.
 */
package com.nhn.android.calendar.core.mobile.config.model

import com.google.gson.annotations.SerializedName

data class FeatureFlag(
    @SerializedName("month")
    val month: Boolean
) {
    companion object {
        val DEFAULT = FeatureFlag(
            month = false
        )
    }
}
