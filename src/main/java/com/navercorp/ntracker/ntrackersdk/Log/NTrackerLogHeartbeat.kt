/*
 * Builds the heartbeat body on its own, without LogBase. It writes a fixed set of device, app and
 * session fields plus optional user ids, with no subclass hook, timestamp, client_ts or shared
 * counter.
 */
package com.navercorp.ntracker.ntrackersdk.Log

import com.navercorp.ntracker.ntrackersdk.NTrackerContext
import com.navercorp.ntracker.ntrackersdk.util.DeviceUtils
import org.json.JSONObject

@Suppress("ClassName")
internal class NTrackerLogHeartbeat constructor(
    private val nTrackerContext: NTrackerContext,
    private val sequence: Int
) {

    @Synchronized
    fun getJsonObject(): JSONObject? {
        val result = JSONObject()

        result.put("device_id", nTrackerContext.deviceID)
        result.put("os", "Android")
        result.put("os_ver", DeviceUtils.platformVersion)
        result.put("service_id", nTrackerContext.serviceID)
        result.put("app_ver", DeviceUtils.getAppVersionName(nTrackerContext.appContext))
        result.put("sdk_ver", "0.3.5-SNAPSHOT")
        // log_id here is the bare session id, without the padded sequence suffix LogBase appends.
        result.put("log_id", nTrackerContext.sessionId)
        result.put("sdk_type", "app")
        result.put("device_type", DeviceUtils.getScreenSizeType(nTrackerContext.appContext))
        // user_id and mbr_id_no appear only when non-empty, matching LogBase.
        if (nTrackerContext.userID.isNotEmpty()) {
            result.put("user_id", nTrackerContext.userID)
        }
        if (nTrackerContext.nidIDNO.isNotEmpty()) {
            result.put("mbr_id_no", nTrackerContext.nidIDNO)
        }
        // log_name and schema_ver come from HEARTBEAT, so they stay in step with the enum like the
        // other logs.
        val logType = NTrackerLogType.HEARTBEAT
        result.put("log_name", logType.logName)
        result.put("schema_ver", logType.schemaVersion())

        return result
    }
}
