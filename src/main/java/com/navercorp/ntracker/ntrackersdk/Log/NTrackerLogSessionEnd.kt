/*
 * Builds the session_end body, always created with immediate set to true. Its only field,
 * session_duration, is the whole seconds since the session start stored on
 * NTrackerContext.instance.
 */
package com.navercorp.ntracker.ntrackersdk.Log

import android.os.SystemClock
import com.navercorp.ntracker.ntrackersdk.NTrackerContext
import org.json.JSONException
import org.json.JSONObject

@Suppress("ClassName")
internal class NTrackerLogSessionEnd constructor(nTrackerContext: NTrackerContext) : LogBase(LogType, nTrackerContext, true) {

    @Throws(JSONException::class)
    override fun toJsonObject(): JSONObject {
        // Integer division drops the remainder, so 125400 ms gives 125; a start time later than
        // now gives 0.
        val params = mapOf<String, Any>(
            "session_duration" to
                ((SystemClock.elapsedRealtime() - NTrackerContext.instance.sessionStartElapsedRealTime) / 1000)
                    .coerceAtLeast(0) // 초 단위, 0 이상
        )
        return JSONObject(params)
    }

    companion object {
        private val LogType = NTrackerLogType.SESSION_END
        val logType get() = LogType
    }
}
