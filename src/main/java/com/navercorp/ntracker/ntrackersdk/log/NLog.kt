/*
 * Builds the JSON payload for one tracking log and encodes it as UTF-8 bytes. Each NLog holds one
 * event map, and getJsonObject merges it with service identity from the constructor or
 * NTrackerContext, user info, device and app environment from deviceInfo, and a log id built from
 * the session id and a sequence number. That number comes from a counter shared by every instance.
 * The sequence and initial timestamp are resolved on the first call and cached in the instance, so
 * serializing the same NLog again reuses its log id and init_ts.
 */
package com.navercorp.ntracker.ntrackersdk.log

import com.navercorp.ntracker.ntrackersdk.NLogParam
import com.navercorp.ntracker.ntrackersdk.NLogParamAppVersion
import com.navercorp.ntracker.ntrackersdk.NTrackerContext
import com.navercorp.ntracker.ntrackersdk.NTrackerPhase
import com.navercorp.ntracker.ntrackersdk.util.DeviceUtils
import java.nio.charset.Charset
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * appID, corp and service override the context's values for this log only; when appID is given,
 * the context's own app id is also reported as parent_app_id.
 */
class NLog(
    val logType: LogType,
    private val nTrackerContext: NTrackerContext,
    private var event: Map<String, Any>,
    private val tags: Map<String, Any>? = null,
    private val extraEnvParameters: List<NLogParam>? = null,
    val immediate: Boolean = true,
    private val isHeartbeat: Boolean = false,
    private val appID: String? = null,
    private val corp: String? = null,
    private val service: String? = null
) {
    /**
     * Within this class only ANONYMOUS changes the payload: it sends the device id alone as user
     * info.
     */
    enum class LogType {
        LIFECYCLE,
        EVENT,
        PERFORMANCE,
        ANONYMOUS
    }

    /**
     * Captured once at construction, so send_ts and evt_ts reflect creation time, not
     * serialization time.
     */
    val timestamp: Long = System.currentTimeMillis()
    /**
     * -1 means no sequence number has been taken yet; the first getJsonObject call assigns one.
     */
    private var sequence: Int = -1
    /**
     * Long.MIN_VALUE means init_ts has not been resolved for this instance yet.
     */
    private var initialTimestamp = Long.MIN_VALUE

    companion object {
        /**
         * Holds the last sequence number handed out; it starts at 0 and stays in 1..MAX_LOG_INDEX
         * once used.
         */
        private val atomicInteger = AtomicInteger()
        /**
         * Counts screenview, action and campaign logs resolved while deviceInfo.initTS was not
         * positive.
         */
        private val aceLogCount = AtomicInteger()
        const val MAX_LOG_INDEX = 99999
        /**
         * Built once when the companion initializes, so the external-build flag is read only at
         * that moment.
         */
        val TOOL_INFO = JSONObject(
            mapOf(
                "name" to if (NTrackerContext.instance.isExternalBuild) {
                    "nlog-sdk-ext-ad"
                } else {
                    "nlog-sdk"
                },
                "ver" to "2.5.16"
            )
        )
    }
    /**
     * Synchronized because it lazily fills the sequence and initialTimestamp fields; it returns
     * null if any JSON operation throws JSONException.
     */
    @Synchronized
    fun getJsonObject(): JSONObject? {
        var selfIncremented = false

        try {
            val jsonObject = JSONObject()
            val context = nTrackerContext.appContext
            val deviceInfo = nTrackerContext.deviceInfo

            jsonObject.put("corp", this.corp ?: nTrackerContext.nLogCorp)
            jsonObject.put("svc", this.service ?: nTrackerContext.nLogService)
            jsonObject.put(
                "location",
                if (nTrackerContext.phase == NTrackerPhase.RELEASE) {
                    "korea_real/korea"
                } else {
                    "korea_test/korea"
                }
            )
            if (tags != null) {
                jsonObject.put("svc_tags", JSONObject(tags))
            }
            jsonObject.put("tool", TOOL_INFO)
            // maxOf keeps send_ts from going below the fixed constant: a smaller timestamp is
            // replaced by it.
            jsonObject.put("send_ts", maxOf(timestamp, 2_222_222_222L))

            val eventType = event["type"] as? String
            if (logType == LogType.ANONYMOUS) {
                jsonObject.put(
                    "usr",
                    JSONObject(
                        mapOf(
                            NTrackerContext.UserInfo.DEVICEID.key to nTrackerContext.deviceID
                        )
                    )
                )
            } else {
                // Heartbeats and performance events are sent without demographic user info
                val withDemographic = !isHeartbeat && (
                        eventType == null ||
                            !eventType.startsWith("perf_")
                        )
                val userInfo = nTrackerContext.getUserInfo(withDemographic)
                jsonObject.put(
                    "usr",
                    JSONObject(userInfo)
                )
            }

            // A positive initTS is always used. Otherwise, any other event type, or the first
            // screenview/action/campaign log, gets the raw initTS, while later ones get 0. For
            // example, with initTS 0, a second "action" log takes 0L. The counter only advances
            // for those three types because of short-circuit evaluation.
            if (initialTimestamp == Long.MIN_VALUE) {
                initialTimestamp = if (deviceInfo.initTS > 0) {
                    deviceInfo.initTS
                } else if (eventType == null ||
                    setOf("screenview", "action", "campaign").contains(eventType).not() ||
                    aceLogCount.incrementAndGet() <= 1
                ) {
                    deviceInfo.initTS
                } else {
                    0L
                }
            }
            val appID = appID ?: nTrackerContext.appID
            val parentAppID = if (this.appID != null) nTrackerContext.appID else null
            // A caller-supplied app_ver replaces the device's version, and the device's version
            // then moves to parent_app_ver.
            val extraAppVerParam = extraEnvParameters?.find { it.key == "app_ver" }
            val appVer = extraAppVerParam?.value ?: deviceInfo.appVersionName
            val parentAppVer = if (extraAppVerParam != null) {
                deviceInfo.appVersionName
            } else {
                null
            }
            // NLogParamAppVersion entries are dropped here because app_ver is already set above.
            // The remaining extras are added after the defaults, and Map plus lets them replace
            // any default with the same key.
            val extraEnvFilteredParams = extraEnvParameters?.filter { it !is NLogParamAppVersion }
            val envMap: Map<String, Any?> = listOfNotNull(
                "os_type" to "android",
                "os_ver" to deviceInfo.platformVersion,
                "device_type" to deviceInfo.screenSizeType,
                "device_model" to deviceInfo.model,
                "device_locale" to deviceInfo.locale,
                "device_sr" to deviceInfo.displayResolution,
                "device_pr" to deviceInfo.displayDensity,
                "app_id" to appID,
                "app_ver" to appVer,
                if (parentAppID != null) "parent_app_id" to parentAppID else null,
                if (parentAppVer != null) "parent_app_ver" to parentAppVer else null,
                "timezone" to TimeZone.getDefault().id,
                "mcc_mnc" to deviceInfo.mccMnc,
                "network_type" to DeviceUtils.getNetworkType(context),
                "init_ts" to this.initialTimestamp,
                "platform_type" to "app"
            ).toMap() + extraEnvFilteredParams?.associate { it.key to it.value }.orEmpty()
            val envInfo = JSONObject(envMap)
            jsonObject.put("env", envInfo)

            // Taken only once per instance, so repeated calls keep the same log id.
            if (sequence < 0) {
                sequence = nextSequence()
                selfIncremented = true
            }
            val logId: String
            if (isHeartbeat) {
                logId = nTrackerContext.sessionId
            } else {
                // The sequence is zero-padded to six digits, e.g. session "abc" with sequence 42
                // gives "abc.000042"; heartbeats use the bare session id.
                logId = "${nTrackerContext.sessionId}.${sequence.toString().padStart(6, '0')}"
            }
            val evtArray = JSONArray()
            // The right-hand map wins, so nlog_id and evt_ts overwrite any same-named keys in
            // event.
            val nlogElement = JSONObject(
                event + mapOf(
                    "nlog_id" to logId,
                    "evt_ts" to maxOf(timestamp, 2_222_222_222L)
                )
            )
            evtArray.put(nlogElement)
            jsonObject.put("evts", evtArray)

            return jsonObject
        } catch (e: JSONException) {
            // The shared counter is stepped back only when this call took a new number.
            if (selfIncremented) {
                atomicInteger.decrementAndGet()
            }
            return null
        }
    }
    /**
     * Retries until compare-and-set succeeds, so concurrent callers each get their own increment.
     * After MAX_LOG_INDEX it wraps to 1, e.g. 99999 gives 1 and 41 gives 42.
     */
    private fun nextSequence(): Int {
        while (true) {
            val current = atomicInteger.get()
            val next = if (current >= MAX_LOG_INDEX) 1 else current + 1
            if (atomicInteger.compareAndSet(current, next)) {
                return next
            }
        }
    }

    /**
     * Returns null when getJsonObject fails.
     */
    fun serialize(): ByteArray? {
        return getJsonObject()?.toString()?.toByteArray(Charset.forName("utf-8"))
    }
}
