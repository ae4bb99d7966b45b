/*
 * Holds raw configs and events JSON with fetch metadata, and parses each lazily into a map on
 * first read, then caches it.
 */
package com.navercorp.liveops.core.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class LiveOpsContainer(
    // Raw JSON
    val configsJson: String? = null,
    val eventsJson: String? = null,

    // meta data
    val fetchTime: Long,
    val extra: Map<String, Any>
) {
    /**
     * Gson returns null for null configsJson, so the field stays null and every read retries the
     * parse.
     */
    var configsMap: Map<String, String>? = null
        private set
        get() {
            if (field == null) {
                field = Gson().fromJson(
                    this@LiveOpsContainer.configsJson,
                    object : TypeToken<Map<String, String>>() {}.type
                )
            }
            return field
        }

    /**
     * Same lazy parse and cache as configsMap, mapping each key to a list of EventModel.
     */
    var eventsMap: Map<String, List<EventModel>>? = null
        get() {
            if (field == null) {
                field = Gson().fromJson(
                    eventsJson,
                    object : TypeToken<Map<String, List<EventModel>>>() {}.type
                )
            }
            return field
        }
        private set

    companion object {
        /**
         * LiveOpsContainer 를 json string 형태로부터 변환한다.
         *
         * @param jsonString json string 형태의 LiveOpsContainer 객체
         */
        fun fromJsonString(jsonString: String): LiveOpsContainer {
            // Gson sets fields reflectively, so any configsMap or eventsMap present in the JSON
            // becomes the cached value directly.
            return Gson().fromJson(jsonString, LiveOpsContainer::class.java)
        }
    }
}
