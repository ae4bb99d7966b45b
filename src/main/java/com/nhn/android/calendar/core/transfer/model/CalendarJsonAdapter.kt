/*
 * Reads and writes a Calendar as a three-key JSON object through Moshi. It fetches one adapter per
 * field type from the Moshi instance at construction. fromJson gathers values into nullable
 * locals, so keys may come in any order, and builds the Calendar only once the object is closed.
 * toJson always writes the keys in one fixed order.
 */
package com.nhn.android.calendar.core.transfer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CalendarJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Calendar>() {

    /**
     * selectName returns the index of the key in this list, so the when branches 0, 1 and 2 in
     * fromJson depend on this order.
     */
    private val options = JsonReader.Options.of("calendarId",
        "calendarName",
        "calendarColor")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "calendarId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "calendarName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "calendarColor")

    /**
     * An explicit JSON null for a known key throws at once. A repeated key keeps its last value,
     * and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): Calendar {
        var calendarId: Long? = null
        var calendarName: String? = null
        var calendarColor: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> calendarId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("calendarId",
                    "calendarId",
                    reader)
                1 -> calendarName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("calendarName",
                    "calendarName",
                    reader)
                2 -> calendarColor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("calendarColor",
                    "calendarColor",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only here, after the whole object is read, so
        // {"calendarId":1,"calendarName":"a"} throws for calendarColor.
        return Calendar(
            calendarId = calendarId ?: throw Util.missingProperty("calendarId", "calendarId", reader),
            calendarName = calendarName ?: throw Util.missingProperty("calendarName",
                "calendarName",
                reader),
            calendarColor = calendarColor ?: throw Util.missingProperty("calendarColor",
                "calendarColor",
                reader)
        )
    }

    /**
     * A null Calendar is refused rather than written as JSON null, so callers with nullable values
     * must use the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: Calendar?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("calendarId")
        longAdapter.toJson(writer, value_.calendarId)
        writer.name("calendarName")
        stringAdapter.toJson(writer, value_.calendarName)
        writer.name("calendarColor")
        intAdapter.toJson(writer, value_.calendarColor)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Calendar").append(')')
    }
}
