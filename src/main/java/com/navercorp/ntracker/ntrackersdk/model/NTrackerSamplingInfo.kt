/*
 * Decides whether this device sends logs by comparing a fixed samplingIndex with rates read from a
 * JSON string in shared preferences. Init loads a service-wide rate and optional per-event-type
 * rates. checkSendLog applies the lower of the event's rate and the service rate, while
 * isSampleDevice applies only the service rate.
 */
package com.navercorp.ntracker.ntrackersdk.model

import com.navercorp.ntracker.ntrackersdk.util.GLog
import com.navercorp.ntracker.ntrackersdk.util.SharedPreferenceManager
import kotlin.math.min
import org.json.JSONObject

internal class NTrackerSamplingInfo(private val samplingIndex: Int) {
    companion object {
        private val TAG = NTrackerSamplingInfo::class.java.simpleName
    }

    val DEFAULT_SAMPLING_RATE = 100
    private var serviceSamplingRate = DEFAULT_SAMPLING_RATE
    private var eventSamplingInfos: Map<String, Int> = mapOf()

    fun checkSendLog(eventType: String): Boolean {
        val eventSamplingRate = eventSamplingInfos[eventType] ?: DEFAULT_SAMPLING_RATE
        // Example: event rate 30 and service rate 50 give a limit of 30, so index 29 sends and
        // index 30 does not; an event type with no entry uses 100.
        return samplingIndex < min(eventSamplingRate, serviceSamplingRate)
    }

    fun isSampleDevice(): Boolean {
        return samplingIndex < serviceSamplingRate
    }

    /**
     * This block is declared after the property initializers, so the defaults are already set when
     * it runs and are not reset afterwards.
     */
    init {
        val samplingInfoStr = SharedPreferenceManager.getSamplingInfo()
        if (samplingInfoStr.isNotEmpty()) {
            try {
                val samplingInfo = JSONObject(samplingInfoStr)
                // A missing samplingRate throws, which skips the per-event rates too and keeps
                // every default.
                serviceSamplingRate = samplingInfo.getInt("samplingRate")

                if (samplingInfo.has("samplingInfos")) {
                    val samplingInfos = samplingInfo.getJSONArray("samplingInfos")
                    val infos = mutableMapOf<String, Int>()
                    for (i in 0 until samplingInfos.length()) {
                        val item = samplingInfos.getJSONObject(i)
                        // If an eventType appears twice, the later rate wins.
                        infos[item.getString("eventType")] = item.getInt("samplingRate")
                    }
                    // The map is replaced only after the whole loop succeeds, so a bad item leaves
                    // it empty while the service rate read above stays in effect.
                    eventSamplingInfos = infos
                }
            } catch (e: Exception) {
                GLog.d(TAG, "Failed to load sampling info. (" + e.message + ")")
            }
        }
        GLog.d(TAG, "Service Sampling Rate : $serviceSamplingRate")
        for ((key, value) in eventSamplingInfos) {
            GLog.d(TAG, "> Sampling : $key = $value")
        }
    }
}
