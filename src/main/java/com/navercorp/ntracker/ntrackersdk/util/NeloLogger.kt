/*
 * Posts one log message as a JSON object over HTTP on a freshly started thread, so the caller
 * returns at once and each call opens its own connection. The payload combines fixed project
 * fields with the message, the app package name, the device ID from NTrackerContext and a sampling
 * index that ClientIdUtils derives from that ID. Send failures inside the thread are logged
 * through GLog rather than reported to the caller.
 */
package com.navercorp.ntracker.ntrackersdk.util

import android.content.Context
import com.navercorp.ntracker.ntrackersdk.NTrackerContext
import com.navercorp.performance.monitor.network.PerformanceUrlConnection
import java.io.DataOutputStream
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

internal object NeloLogger {
    private const val TAG = "NeloLogger"

    fun sendLog(appContext: Context?, message: String) {

        // Without a context nothing is sent and no thread is started.
        if (appContext == null) {
            return
        }

        // Network I/O runs off the calling thread, since Android rejects it on the main thread.
        Thread(Runnable {
            val url = URL("https://nelo.example/_store")
            val conn = PerformanceUrlConnection.openConnection(url) as HttpURLConnection

            conn.requestMethod = "POST"
            conn.setRequestProperty("Content-Type", "application/json")
            conn.setRequestProperty("Connection", "close")
            conn.doOutput = true

            val paramMap: Map<String, Any?> = mapOf(
                "projectName" to "YOUR_NELO_PROJECT_NAME",
                "projectVersion" to "0.3.5-SNAPSHOT",
                "os" to "Android",
                "body" to message,
                "bundleID" to DeviceUtils.getPackageName(
                    appContext
                ),
                "deviceID" to NTrackerContext.instance.deviceID,
                "samplingIndex" to ClientIdUtils.getSamplingIndex(NTrackerContext.instance.deviceID)
            )

            try {
                // The map becomes the request body, with each pair turned into one JSON field.
                val jsonObj = JSONObject(paramMap)
                val os = DataOutputStream(conn.outputStream)

                os.writeBytes(jsonObj.toString())
                os.flush()
                os.close()

                // Reading responseCode waits for the server reply, so the debug line shows the
                // actual HTTP status.
                GLog.d(TAG, "[${conn.responseCode}] NELO Log Sent : $message")
            } catch (e: Exception) {
                GLog.e(TAG, e.localizedMessage ?: "nelo error.")
            }

            // Runs after a successful send and after a caught failure alike.
            conn.disconnect()
        }).start()
    }
}
