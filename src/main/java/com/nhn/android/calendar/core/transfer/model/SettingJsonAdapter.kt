/*
 * Converts Setting to and from a JSON object with Moshi. The constructor gets one delegate adapter
 * per value type from the given Moshi. fromJson matches each key to an index in options, keeps the
 * values in nullable locals and builds the Setting only after the object closes. toJson writes the
 * keys in the same order as options.
 */
package com.nhn.android.calendar.core.transfer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SettingJsonAdapter(moshi: Moshi) : JsonAdapter<Setting>() {
    /**
     * selectName returns a key's index in this list, so the when branches in fromJson must follow
     * the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isBlueSaturday",
            "weekStartDay", "isHabitCompleteVisible", "fixedZoneId")

    /**
     * Shared by isBlueSaturday and isHabitCompleteVisible.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(),
            "isBlueSaturday")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "weekStartDay")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "fixedZoneId")

    override fun fromJson(reader: JsonReader): Setting {
        // Null means the key has not been read yet; the checks at the end turn that into
        // missing-property errors.
        var isBlueSaturday: Boolean? = null
        var weekStartDay: Int? = null
        var isHabitCompleteVisible: Boolean? = null
        var fixedZoneId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For a key not in options, skip both the name and its value so that the next
                    // hasNext call sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> isBlueSaturday = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isBlueSaturday", "isBlueSaturday", reader)
                1 -> weekStartDay = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("weekStartDay", "weekStartDay", reader)
                2 -> isHabitCompleteVisible = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isHabitCompleteVisible", "isHabitCompleteVisible", reader)
                // There is no null check here, so a JSON null and an absent key both leave
                // fixedZoneId null.
                3 -> fixedZoneId = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A repeated key overwrites the earlier value. Example:
        // {"weekStartDay":1,"isBlueSaturday":true,"isHabitCompleteVisible":false} yields
        // Setting(true, 1, false, null).
        return Setting(
                isBlueSaturday = isBlueSaturday ?: throw Util.missingProperty("isBlueSaturday",
                        "isBlueSaturday", reader),
                weekStartDay = weekStartDay ?: throw Util.missingProperty("weekStartDay", "weekStartDay",
                        reader),
                isHabitCompleteVisible = isHabitCompleteVisible ?: throw Util.missingProperty("isHabitCompleteVisible",
                        "isHabitCompleteVisible", reader),
                fixedZoneId = fixedZoneId
        )
    }

    override fun toJson(writer: JsonWriter, `value`: Setting?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isBlueSaturday")
        booleanAdapter.toJson(writer, `value`.isBlueSaturday)
        writer.name("weekStartDay")
        intAdapter.toJson(writer, `value`.weekStartDay)
        writer.name("isHabitCompleteVisible")
        booleanAdapter.toJson(writer, `value`.isHabitCompleteVisible)
        writer.name("fixedZoneId")
        stringAdapter.toJson(writer, `value`.fixedZoneId)
        writer.endObject()
    }

    /**
     * Capacity 29 is the exact length: 21 for the prefix, 7 for Setting and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("Setting").append(')') }
}
