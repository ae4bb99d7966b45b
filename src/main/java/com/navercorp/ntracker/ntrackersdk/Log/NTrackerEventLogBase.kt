/*
 * Builds the body shared by event logs. It writes event_name from getEventName, which subclasses
 * override. When parameters are given, it also writes event_param, holding them as one JSON string
 * rather than a nested object.
 */
package com.navercorp.ntracker.ntrackersdk.Log

import com.navercorp.ntracker.ntrackersdk.NTrackerContext
import com.navercorp.ntracker.ntrackersdk.util.GLog
import org.json.JSONException
import org.json.JSONObject
import java.util.LinkedHashMap

open class NTrackerEventLogBase(
    logType: NTrackerLogType,
    nTrackerContext: NTrackerContext,
    immediate: Boolean,
    private val eventName: String,
    private val eventParam: Map<String, Any>?
) : LogBase(logType, nTrackerContext, immediate) {
    @Throws(JSONException::class)
    override fun toJsonObject(): JSONObject {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["event_name"] = getEventName()
        // Null or empty parameters leave event_param out. If the map can't be converted, the error
        // is logged and the log is still built without event_param.
        if (eventParam != null && eventParam.isNotEmpty()) {
            var jsonString: String? = null
            try {
                val json = JSONObject(eventParam)
                jsonString = json.toString()
            } catch (e: Exception) {
                GLog.e("NTracker.EventLogBase", eventParam.toString())
                e.printStackTrace()
            }
            if (jsonString != null) {
                params["event_param"] = jsonString
            }
        }
        return JSONObject(params)
    }

    open fun getEventName(): String {
        return eventName
    }
}
