/*
 * Wraps one Gson-mapped boolean read from the "pepEnabled" key, with DEFAULT_ENABLED holding
 * false.
 */
package com.nhn.android.calendar.core.mobile.config.model

import com.google.gson.annotations.SerializedName

data class PepEnabled(
    @SerializedName("pepEnabled")
    val pepEnabled: Boolean,
) {
    companion object {
        const val DEFAULT_ENABLED: Boolean = false
    }
}
