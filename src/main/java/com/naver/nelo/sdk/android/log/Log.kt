/*
 * Describes one log entry: the project URL, the log type, a timestamp, a concurrent attribute map
 * and an optional file attachment. The JSON views and the size estimate are rebuilt from the
 * attributes on every access, so changes to the map show up in them immediately.
 */
package com.naver.nelo.sdk.android.log

import com.naver.nelo.sdk.android.utils.formatJSON
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

/**
 *  NeloLog 정보
 */
data class Log(
    internal var projectUrl: String,
    internal var logType: LogType,
    internal var time: Long,
    internal var attributes: ConcurrentHashMap<String, Any>,
    internal var fileAttribute: FileAttribute? = null
): Serializable {

    companion object {
        private const val serialVersionUID = 6911872360548630187L
    }

    /**
     * Each read builds a new JSONObject from the current attributes.
     */
    val jsonObject: JSONObject
        get() = JSONObject(attributes)

    val jsonStr: String
        get() {
            return JSONObject(attributes).toString()
        }

    /**
     * Counts characters rather than bytes, and ignores JSON quotes and punctuation. For example,
     * the attributes {"a": "bc"} give 1 + 2 = 3.
     */
    val lengthApproximate: Long
        get() {
            var length = 0L
            for (entry in attributes) {
                val key = entry.key
                val value = entry.value

                length += (key.length + value.toString().length)
            }

            return length
        }

    /**
     * The attributes are rendered through formatJSON applied to jsonStr.
     */
    override fun toString(): String {
        return "Log(projectUrl='$projectUrl', logType=$logType, time=$time, " +
                "fileAttributes=$fileAttribute, attributes=${formatJSON(jsonStr)})"
    }
}
