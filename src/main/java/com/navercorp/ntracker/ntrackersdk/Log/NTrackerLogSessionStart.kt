/*
 * Declares the session_start log, always created with immediate set to true. Its toJsonObject
 * returns an empty object, so the body holds only the shared fields LogBase adds.
 */
package com.navercorp.ntracker.ntrackersdk.Log

import com.navercorp.ntracker.ntrackersdk.NTrackerContext
import org.json.JSONException
import org.json.JSONObject

@Suppress("ClassName")
internal class NTrackerLogSessionStart constructor(nTrackerContext: NTrackerContext) : LogBase(LogType, nTrackerContext, true) {

    @Throws(JSONException::class)
    override fun toJsonObject(): JSONObject {
        val params = mutableMapOf<String, String>()

        return JSONObject(params)
    }

    companion object {
        private val LogType = NTrackerLogType.SESSION_START
        val logType get() = LogType
    }
}
