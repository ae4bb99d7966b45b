/*
 * Wraps one stored JSON log payload, parsing it once at construction to find the first event's
 * type and, for impressions, its imp_id grouping key; data that fails to parse marks the entry
 * dirty instead of throwing. The create factories reject null, empty or oversized input before
 * constructing. toJSONArray builds a send batch from many entries, editing each entry's parsed
 * JSONObject in place. Impressions sharing an imp_id are merged into one object, other entries are
 * sent one by one, and each output carries send_ts plus nlog_retry when an entry failed before.
 */
package com.navercorp.ntracker.ntrackersdk.model

import com.navercorp.ntracker.ntrackersdk.util.GLog
import java.nio.charset.Charset
import org.json.JSONArray
import org.json.JSONObject

/**
 * The constructor is private, so every instance passes the null, empty and size checks in create.
 * An entryId of -1 means the entry has not been stored yet; isInserted tests for this.
 */
class Entry private constructor(
    val timestamp: Long,
    private val data: String,
    @Volatile var entryId: Long,
    var failed: Boolean = false,
) {

    /**
     * Stays empty when the data has no evts array, the first element is not an object, or parsing
     * failed.
     */
    var eventType: String = ""
        private set

    var jsonObject: JSONObject? = null
        private set

    /**
     * Null for non-impressions and for impressions without imp_id; groupBy in toJSONArray gathers
     * all null-keyed impressions into one group.
     */
    var eventGroupKey: String? = null
        private set

    /**
     * Set by init when the JSON cannot be parsed and by toJSONArray when editing the JSON fails;
     * dirty entries are left out of later batches.
     */
    @Volatile
    var isDirty = false
        private set

    init {
        try {
            val json = JSONObject(data)
            jsonObject = json
            val evtsArray = json.optJSONArray("evts")
            val firstEventObject = evtsArray?.optJSONObject(0)
            eventType = firstEventObject?.optString("type", "") ?: ""

            if (eventType == "impression") {
                eventGroupKey = firstEventObject?.optString("imp_id", null)
            }
        } catch (e: Exception) {
            GLog.w(TAG, "invalid json data. ignore it.", e)
            isDirty = true
        }
    }

    fun isInserted(): Boolean {
        return entryId > -1
    }

    fun jsonString(): String {
        return data
    }

    companion object {
        private val TAG = Entry::class.java.simpleName
        val CHARSET: Charset = Charset.forName("utf-8")
        const val MAX_ENTRY_DATA_SIZE = 100 * 1024

        /**
         * The limit is checked on the raw byte count, which is 102400 bytes, before UTF-8
         * decoding; the new entry gets the current time, id -1 and failed false.
         */
        fun create(bytes: ByteArray?): Entry? {
            if (bytes == null) {
                GLog.d(TAG, "bytes is null.")
                return null
            }
            if (bytes.size > MAX_ENTRY_DATA_SIZE) {
                GLog.d(TAG, "bytes is too long.")
                return null
            }
            return create(System.currentTimeMillis(), String(bytes, CHARSET), -1, false)
        }

        fun create(timestamp: Long, data: String?, entryId: Long, failed: Boolean): Entry? {
            if (data.isNullOrEmpty()) {
                GLog.d(TAG, "data is empty.")
                return null
            }
            // This limit counts UTF-16 chars, not bytes, so text with multibyte characters can
            // pass here yet be larger in bytes.
            if (data.length > MAX_ENTRY_DATA_SIZE) {
                GLog.d(TAG, "bytes is too long.")
                return null
            }
            return Entry(timestamp, data, entryId, failed)
        }

        /**
         * Output order is all impression groups first, then the other entries, so it need not
         * match the input order.
         */
        fun toJSONArray(entries: List<Entry>): JSONArray {
            val jsonArray = JSONArray()
            // send_ts is never below this fixed lower bound
            val sendTs = maxOf(System.currentTimeMillis(), 2222222222L)

            // Step 1: Separate impression events from other events
            val (impressionEntries, otherEntries) = entries.partition { it.eventType == "impression" }

            // Step 2: Group clean impression events by imp_id and aggregate each group
            val groupedImpressions = impressionEntries.filter { !it.isDirty }.groupBy { it.eventGroupKey }

            // groupBy keeps keys in first-seen order, and each group keeps input order, so the
            // first entry of each group becomes the base object.
            groupedImpressions.forEach { (_, impressionGroup) ->
                val allImps = JSONArray()
                // Takes the imp object from every group member's first event, including the base
                // entry's.
                impressionGroup.forEach { entry ->
                    entry.jsonObject?.let { json ->
                        json.optJSONArray("evts")?.optJSONObject(0)?.optJSONObject("imp")?.let {
                            allImps.put(it)
                        }
                    }
                }
                GLog.d(TAG, ">>>> impression group size: " + impressionGroup.size)

                // Example: three clean impressions with imp_id "a" yield one object, the base
                // entry's JSON, whose first event has an imps array of three objects; the other
                // two entries' JSON is not emitted.
                val baseEntry = impressionGroup.firstOrNull()
                baseEntry?.jsonObject?.let { json ->
                    try {
                        json.put("send_ts", sendTs)
                        json.optJSONArray("evts")?.optJSONObject(0)?.let { eventObject ->
                            // Check if any entry in the group failed previously.
                            if (impressionGroup.any { it.failed }) {
                                eventObject.put("nlog_retry", 1)
                            }

                            // Replace all 'imp' objects with the aggregated 'imps' array.
                            eventObject.remove("imp")
                            // If no member had an imp object, the event is sent with neither imp
                            // nor imps.
                            if (allImps.length() > 0) {
                                eventObject.put("imps", allImps)
                            }
                        }
                        jsonArray.put(json)
                    } catch (e: Exception) {
                        // Mark all entries in the group as dirty
                        impressionGroup.forEach { it.isDirty = true }
                        GLog.w(TAG, "impression group json error", e)
                    }
                }
            }

            // Step 3: Handle individual non-impression events
            // First, filter out any dirty entries before processing
            val cleanOtherEntries = otherEntries.filter { !it.isDirty }

            cleanOtherEntries.forEach { entry ->
                val json = entry.jsonObject
                if (json != null) {
                    try {
                        json.put("send_ts", sendTs)
                        // Unlike impression groups, where only the first event is marked, a failed
                        // non-impression entry marks every event in its evts array.
                        if (entry.failed) {
                            val eventsArray = json.optJSONArray("evts")
                            if (eventsArray != null) {
                                for (i in 0 until eventsArray.length()) {
                                    eventsArray.getJSONObject(i).put("nlog_retry", 1)
                                }
                            }
                        }
                        jsonArray.put(json)
                    } catch (e: Exception) {
                        entry.isDirty = true
                        GLog.w(TAG, "other entry json error", e)
                    }
                }
            }

            GLog.d(TAG, "toJSONArray : " + jsonArray.length())
            return jsonArray
        }
    }
}
