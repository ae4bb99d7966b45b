/*
 * Holds a previous session's id, end time and duration, and whether it was recorded at session end
 * or by heartbeat, with conversion to and from a JSON string. fromJSONString returns null for null
 * input or any missing or mistyped key, and toJSONString writes the same four keys it reads.
 */
package com.navercorp.ntracker.ntrackersdk.model

import org.json.JSONObject

data class PreviousSessionInfo(
    val sessionID: String,
    val endTime: Long,
    val duration: Long,
    val type: SessionInfoType
) {
    enum class SessionInfoType(val info: String) {
        SESSION_END("session_end"),
        HEARTBEAT("heartbeat")
    }

    companion object {
        const val KEY_SESSION_ID = "sessionID"
        const val KEY_END_TIME = "endTime"
        const val KEY_DURATION = "duration"
        const val KEY_TYPE = "type"
        fun fromJSONString(str: String?): PreviousSessionInfo? {
            try {
                val json = str?.let { JSONObject(it) } ?: return null
                val id = json.getString(KEY_SESSION_ID)
                val endTime = json.getLong(KEY_END_TIME)
                val duration = json.getLong(KEY_DURATION)
                val typeStr = json.getString(KEY_TYPE)
                // Any type value other than "session_end", including unknown ones, is read as
                // HEARTBEAT.
                val type = if (typeStr == SessionInfoType.SESSION_END.info) SessionInfoType.SESSION_END else SessionInfoType.HEARTBEAT
                return PreviousSessionInfo(id, endTime, duration, type)
            } catch (e: Exception) {
                return null
            }
        }
    }

    fun toJSONString(): String? {
        return try {
            val map = mapOf(
                KEY_SESSION_ID to sessionID,
                KEY_END_TIME to endTime,
                KEY_DURATION to duration,
                KEY_TYPE to type.info
            )
            // The type is stored by its info string, which is the form fromJSONString compares
            // against.
            JSONObject(map).toString()
        } catch (e: Exception) {
            null
        }
    }
}
