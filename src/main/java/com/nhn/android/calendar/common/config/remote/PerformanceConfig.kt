/*
 * Holds the performance-monitoring settings that CalendarRemoteConfig parses with Gson from the
 * performance_setting entry, nesting collection switches, a URL blocklist and sampling rates, each
 * of which may be null.
 */
package com.nhn.android.calendar.common.config.remote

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
         * Returned when the entry is empty or fails to parse: both switches on and no nested
         * options.
         */
        private val DEFAULT = PerformanceConfig(
            nTrackerEnable = true,
            performanceEnable = true,
            collectOption = null,
            blocklistUrlFilter = null,
            samplingPercentage = null,
        )

        fun getDefault() = DEFAULT
    }
}
