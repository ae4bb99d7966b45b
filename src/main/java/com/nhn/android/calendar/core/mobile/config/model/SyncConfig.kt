/*
 * Gson-mapped remote flag for collecting Google sync error logs; the default instance sets it
 * false.
 */
package com.nhn.android.calendar.core.mobile.config.model

import com.google.gson.annotations.SerializedName

data class SyncConfig(
    @SerializedName("collectGoogleSyncErrorLog")
    val collectGoogleSyncErrorLog: Boolean,
) {
    companion object {
        val default = SyncConfig(false)
    }
}
