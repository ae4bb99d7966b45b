/*
 * Maps a performance-tracking config object from JSON through Gson: two required booleans plus
 * three nested objects that may each be null.
 */
package com.nhn.android.calendar.core.mobile.config.model

import com.google.gson.annotations.SerializedName

data class PerformanceConfig(
    @SerializedName("nTrackerEnable")
    val nTrackerEnable: Boolean,
    @SerializedName("performanceEnable")
    val performanceEnable: Boolean,
    @SerializedName("collectOption")
    val collectOption: CollectOption?,
    @SerializedName("blocklistUrlFilter")
    val blocklistUrlFilter: BlocklistUrlFilter?,
    @SerializedName("samplingPercentage")
    val samplingPercentage: SamplingPercentage?,
) {
    companion object {
        /**
         * This preset turns both flags on and leaves every nested option null, so readers must
         * handle absent collect, blocklist and sampling settings.
         */
        val default = PerformanceConfig(
            nTrackerEnable = true,
            performanceEnable = true,
            collectOption = null,
            blocklistUrlFilter = null,
            samplingPercentage = null,
        )
    }
}
