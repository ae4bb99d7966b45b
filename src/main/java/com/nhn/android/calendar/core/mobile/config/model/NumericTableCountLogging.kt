/*
 * Gson model of one enabled flag; the constructor has no default, so DEFAULT_ENABLED keeps false
 * apart.
 */
package com.nhn.android.calendar.core.mobile.config.model

import com.google.gson.annotations.SerializedName

data class NumericTableCountLogging(
    @SerializedName("enabled")
    val enabled: Boolean,
) {
    companion object {
        const val DEFAULT_ENABLED = false
    }
}
