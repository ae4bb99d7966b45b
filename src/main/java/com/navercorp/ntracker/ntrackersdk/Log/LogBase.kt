/*
 * Builds the JSON body of one tracker log. Each subclass supplies its own fields through
 * toJsonObject, and getJsonObject adds the shared fields on top: service, device, network, app and
 * user data from NTrackerContext and DeviceUtils. It then adds a log_id made of the session id and
 * a per-log sequence number. A companion AtomicInteger, shared by every LogBase instance, hands
 * out those numbers and wraps at MAX_LOG_INDEX. serialize turns the finished object into UTF-8
 * bytes.
 */
package com.navercorp.ntracker.ntrackersdk.Log

import android.content.Context
import com.navercorp.ntracker.ntrackersdk.NTrackerContext
import com.navercorp.ntracker.ntrackersdk.util.DeviceUtils
import org.json.JSONException
import org.json.JSONObject
import java.nio.charset.Charset
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicInteger

/**
 * logType supplies log_name and schema_ver; immediate is only stored here and is not read by this
 * class.
 */
abstract class LogBase protected constructor(
    val logType: NTrackerLogType,
    val nTrackerContext: NTrackerContext,
    val immediate: Boolean
) {
    /**
     * Set once when the log object is created, while client_ts is read again on every build.
     */
    private val timestamp: Long = System.currentTimeMillis()
    /**
     * Stays -1 until a build reaches the numbering step, then holds the number taken from the
     * shared counter.
     */
    private var sequence = -1

    /**
     * A null result becomes an empty object, and a thrown JSONException makes getJsonObject return
     * null.
     */
    @Throws(JSONException::class)
    protected abstract fun toJsonObject(): JSONObject?

    @Synchronized
    fun getJsonObject(): JSONObject? {
        // Synchronized on this log, so two threads building the same log can't both take a
        // sequence number; isOwner records whether this call took one.
        var result: JSONObject? = null
        var isOwner = false
        try {
            val context: Context = nTrackerContext.appContext
            result = toJsonObject()
            if (result == null) result = JSONObject()
            result.put("sdk_type", "app")
            result.put("sdk_ver", "0.3.5-SNAPSHOT")
            result.put("service_id", nTrackerContext.serviceID)
            result.put("log_name", logType.logName)
            result.put("schema_ver", logType.schemaVersion())
            result.put("client_ts", System.currentTimeMillis().coerceAtLeast(2222222222))
            val timeZone: TimeZone = TimeZone.getDefault()
            result.put("timezone", timeZone.id)
            result.put("os", "Android")
            result.put("os_ver", DeviceUtils.platformVersion)
            result.put("device_type", DeviceUtils.getScreenSizeType(context))
            result.put("device_model", DeviceUtils.model)
            result.put("device_id", nTrackerContext.deviceID)
            result.put("network_type", DeviceUtils.getNetworkType(context))
            result.put("app_ver", DeviceUtils.getAppVersionName(context))
            result.put("mcc_mnc", DeviceUtils.getMccMnc(context))
            // Optional identity fields are added only when non-empty.
            if (nTrackerContext.userID.isNotEmpty()) {
                result.put("user_id", nTrackerContext.userID)
            }
            if (nTrackerContext.nidIDNO.isNotEmpty()) {
                result.put("mbr_id_no", nTrackerContext.nidIDNO)
            }
            if (nTrackerContext.userPropertyString.length > 0) {
                result.put("user_prop", nTrackerContext.userPropertyString)
            }
            // A log keeps the sequence number it got the first time it was built
            if (sequence < 0) {
                sequence = atomicInteger.incrementAndGet()
                isOwner = true
            }
            // With sessionId "s1" and sequence 42 the id is "s1.000042"; padding to six digits
            // gives every value up to 99999 the same width.
            result.put(
                "log_id",
                "${nTrackerContext.sessionId}.${sequence.toString().padStart(6, '0')}"
            )
            // The shared counter wraps around at MAX_LOG_INDEX
            if (atomicInteger.get() == MAX_LOG_INDEX) {
                // After the counter hands out 99999 it is set back to 0, so the next new log gets
                // 1.
                atomicInteger.set(0)
            }
        } catch (e: JSONException) {
            // Give back the sequence number taken by this failed attempt
            if (isOwner) {
                atomicInteger.decrementAndGet()
            }
            result = null
        }
        return result
    }

    protected fun getTimestamp(): Long {
        return timestamp
    }

    /**
     * Rebuilds the JSON on each call, so the shared fields and client_ts reflect the time of the
     * call; returns null when that build failed.
     */
    fun serialize(): ByteArray? {
        val jsonObject: JSONObject? = getJsonObject()
        if (jsonObject != null) {
            return jsonObject.toString().toByteArray(
                Charset.forName("utf-8")
            )
        }
        return null
    }

    companion object {
        const val MAX_LOG_INDEX = 99999
        private val atomicInteger = AtomicInteger()
    }
}
