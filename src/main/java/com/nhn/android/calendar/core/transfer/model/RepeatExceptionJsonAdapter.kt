/*
 * Converts a RepeatException to and from a JSON object with parentEventId, exceptionDate and
 * eventId, using one Long adapter for both ids and one String adapter for the date. Reading
 * tolerates any key order and extra keys but requires all three keys with non-null values, and
 * writing emits them in a fixed order.
 */
package com.nhn.android.calendar.core.transfer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RepeatExceptionJsonAdapter(moshi: Moshi) : JsonAdapter<RepeatException>() {
    /**
     * Positions 0, 1 and 2 here are the values selectName hands to the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "parentEventId",
        "exceptionDate",
        "eventId"
    )

    /**
     * Reused for both parentEventId and eventId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "parentEventId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "exceptionDate")

    override fun fromJson(reader: JsonReader): RepeatException {
        var `parentEventId`: Long? = null
        var `exceptionDate`: String? = null
        var `eventId`: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For input like {"eventId":3,"parentEventId":1,"note":"x","exceptionDate":"d"}, the
            // branches run as 2, 0, -1, 1, and the note key is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> `parentEventId` = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentEventId",
                    "parentEventId", reader)
                1 -> `exceptionDate` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exceptionDate",
                    "exceptionDate", reader)
                2 -> `eventId` = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId",
                    "eventId", reader)
            }
        }
        reader.endObject()
        // Absent keys are detected only here, after the whole object has been read.
        return RepeatException(
            `parentEventId` = `parentEventId` ?: throw Util.missingProperty("parentEventId",
                "parentEventId", reader),
            `exceptionDate` = `exceptionDate` ?: throw Util.missingProperty("exceptionDate",
                "exceptionDate", reader),
            `eventId` = `eventId` ?: throw Util.missingProperty("eventId", "eventId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, e: RepeatException?) {
        // A null record throws instead of writing JSON null.
        if (e == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parentEventId")
        longAdapter.toJson(writer, e.parentEventId)
        writer.name("exceptionDate")
        stringAdapter.toJson(writer, e.exceptionDate)
        writer.name("eventId")
        longAdapter.toJson(writer, e.eventId)
        writer.endObject()
    }

    /**
     * 37 equals the length of GeneratedJsonAdapter(RepeatException): 21 + 15 + 1 characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RepeatException").append(')')
    }
}
