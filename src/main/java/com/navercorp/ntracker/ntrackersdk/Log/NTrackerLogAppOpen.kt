/*
 * Declares the app_open log, built through NTrackerVerboseLogBase and always created with
 * immediate set to true. Its toJsonObject adds nothing to the parent's fields.
 */
package com.navercorp.ntracker.ntrackersdk.Log

import com.navercorp.ntracker.ntrackersdk.NTrackerContext
import org.json.JSONException
import org.json.JSONObject

@Suppress("ClassName")
internal class NTrackerLogAppOpen constructor(nTrackerContext: NTrackerContext) : NTrackerVerboseLogBase(LogType, nTrackerContext, true) {
    @Throws(JSONException::class)
    override fun toJsonObject(): JSONObject {
        return super.toJsonObject()
    }

    companion object {
        private val LogType = NTrackerLogType.APP_OPEN
        val logType get() = LogType
    }
}
