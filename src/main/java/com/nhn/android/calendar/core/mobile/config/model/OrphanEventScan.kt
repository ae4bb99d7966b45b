/*
 * Carries a single Gson-mapped boolean from the "enabled" key, with false kept as DEFAULT_ENABLED.
 */
package com.nhn.android.calendar.core.mobile.config.model

import com.google.gson.annotations.SerializedName

data class OrphanEventScan(
    @SerializedName("enabled")
    val enabled: Boolean,
) {
    companion object {
        const val DEFAULT_ENABLED: Boolean = false
    }
}
