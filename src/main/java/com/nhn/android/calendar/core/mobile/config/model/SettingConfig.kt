/*
 * Gson-mapped remote setting holding the year full sync starts from, plus a fixed default
 * instance.
 */
package com.nhn.android.calendar.core.mobile.config.model

import com.google.gson.annotations.SerializedName

data class SettingConfig(
    @SerializedName("fullSyncStartYear")
    val fullSyncStartYear: Int,
) {
    companion object {
        val default = SettingConfig(2011)
    }
}
