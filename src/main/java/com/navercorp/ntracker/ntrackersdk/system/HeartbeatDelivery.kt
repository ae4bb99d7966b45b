/*
 * Sends a heartbeat lifecycle log to a fixed host and path and records each heartbeat locally as
 * previous-session info. start schedules sendHeartbeat on a Timer every 60 seconds, with the first
 * run after 100 ms, unless app lifecycle logging is disabled. For an external build, start sends a
 * single heartbeat on a new thread and stop does nothing. Each heartbeat increments the context's
 * count, builds one NLog, saves the session state to shared preferences and then posts the log
 * only if the network is available. A successful response body is stored as sampling info.
 */
package com.navercorp.ntracker.ntrackersdk.system

import android.content.Context
import android.text.TextUtils
import com.navercorp.ntracker.ntrackersdk.NTrackerContext
import com.navercorp.ntracker.ntrackersdk.NTrackerLoggingOption
import com.navercorp.ntracker.ntrackersdk.log.NLog
import com.navercorp.ntracker.ntrackersdk.log.NLogLifecycle
import com.navercorp.ntracker.ntrackersdk.model.PreviousSessionInfo
import com.navercorp.ntracker.ntrackersdk.network.NTrackerNetworkClient
import com.navercorp.ntracker.ntrackersdk.network.NTrackerNetworkRequest
import com.navercorp.ntracker.ntrackersdk.util.GLog
import com.navercorp.ntracker.ntrackersdk.util.DeviceUtils
import com.navercorp.ntracker.ntrackersdk.util.SharedPreferenceManager
import org.json.JSONArray
import java.util.Timer
import java.util.TimerTask

class HeartbeatDelivery(private val appContext: Context?, private val urlHost: String?, private val urlPath: String?, private val networkClient: NTrackerNetworkClient?) {

    private var timer: Timer? = null
    private val HEARTBEAT_INTERVAL = 60000L
    /**
     * Only the first heartbeat from this instance carries the previous app version; later
     * heartbeats pass null.
     */
    private var isSentAppVer = false

    private val nTrackerContext: NTrackerContext = NTrackerContext.instance

    private fun sendHeartbeat() {
        nTrackerContext.incrementHeartbeatCount()

        var logEntity: NLogLifecycle.Heartbeat

        if (! isSentAppVer) {
            isSentAppVer = true
            logEntity = NLogLifecycle.Heartbeat(nTrackerContext.deviceInfo.previousEnvInfo.appVersion)
        } else {
            logEntity = NLogLifecycle.Heartbeat(null)
        }

        val nlog = NLog(NLog.LogType.LIFECYCLE, nTrackerContext, logEntity.getData(), null, null, true, true)

        val logArray = JSONArray()
        logArray.put(nlog.getJsonObject())

        // write a heartbeat info to the sharedPreference.
        val heartbeatInfo = PreviousSessionInfo(nTrackerContext.sessionId, nlog.timestamp,
                nTrackerContext.sessionDuration, PreviousSessionInfo.SessionInfoType.HEARTBEAT)
        // This is saved before the network check, so the latest heartbeat timestamp is kept even
        // when the request is skipped or fails.
        SharedPreferenceManager.setPreviousSessionInfo(heartbeatInfo)

        if (DeviceUtils.isNetworkAvailable(appContext)) {
            val stringData = NTrackerNetworkRequest.makeRequestContent(logArray)

            GLog.d(TAG, "send heartbeat request: $stringData")

            // Uses the EVENT queue's headers, copied into a mutable map for the request.
            sendRequest(nTrackerContext.httpHeader(DeliveryQueue.QueueType.EVENT).toMutableMap(), stringData)

        } else {
            GLog.d(TAG, "Network is not available. Skip heartbeat.")
        }
    }

    private fun sendRequest(httpHeader: MutableMap<String, String>, stringData: String?) {
        // isEmpty treats null and "" alike, so no request is built without content.
        if (TextUtils.isEmpty(stringData)) {
            GLog.e(TAG, "heartbeat send failed : no data")
            return
        }

        val request = NTrackerNetworkRequest(urlHost, urlPath, httpHeader, stringData)

        // The post runs on the calling thread, which is the Timer thread or the one-off thread. If
        // networkClient is null, the response is null and only the generic failure is logged.
        val response = networkClient?.post(request)

        if (response != null && response.isSuccess) {
            GLog.d(TAG, "heartbeat send success!")
            val samplingInfo = response.body

            // A null body leaves the stored sampling info unchanged.
            samplingInfo?.let { SharedPreferenceManager.setSamplingInfo(it) }
        } else if (response != null) {
            GLog.e(TAG, "heartbeat send failed : " + response.statusString)
        } else {
            GLog.e(TAG, "heartbeat send failed")
        }
    }

    fun start() {
        // External builds skip the option check and the timer: exactly one heartbeat is sent, off
        // the caller's thread.
        if (nTrackerContext.isExternalBuild) {
            Thread { sendHeartbeat() }.start()
            return
        }

        if (nTrackerContext.loggingOptions.contains(NTrackerLoggingOption.DISABLE_APP_LIFECYCLE)) {
            GLog.d(TAG, "heartbeat collect disabled.")
            return
        }

        GLog.d(TAG, "start heartbeat")

        timer = Timer()
        // Runs at a fixed rate after a 100 ms delay, for example at 0.1 s, 60.1 s and 120.1 s,
        // until the timer is cancelled.
        timer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() = sendHeartbeat()
        }, 100, HEARTBEAT_INTERVAL)
    }

    fun stop() {
        if (nTrackerContext.isExternalBuild) {
            return
        }

        GLog.d(TAG, "stop heartbeat")

        // Cancelling stops future runs, but a heartbeat already running finishes. Clearing the
        // field lets a later start create a fresh Timer.
        timer?.cancel()
        timer = null
    }

    companion object {
        private val TAG = HeartbeatDelivery::class.java.simpleName
    }
}
