/*
 * Converts an Invitee to and from a JSON object keyed eventId, email, name and replyStatus,
 * delegating each value to a Long, String or Int adapter fetched once from the given Moshi.
 * Reading accepts the keys in any order and builds the Invitee only after the object closes, while
 * writing emits them in that fixed order.
 */
package com.nhn.android.calendar.core.transfer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InviteeJsonAdapter(moshi: Moshi) : JsonAdapter<Invitee>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the 0 to 3
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "eventId",
        "email",
        "name",
        "replyStatus"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "eventId")

    /**
     * Reused for both email and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "replyStatus")

    override fun fromJson(reader: JsonReader): Invitee {
        var `eventId`: Long? = null
        var `email`: String? = null
        var `name`: String? = null
        var `replyStatus`: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key outside options gives -1, and both its name and its value are skipped,
                    // so extra keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a present key fails at once, and a repeated key keeps its last
                // value.
                0 -> `eventId` = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId",
                    "eventId",
                    reader)
                1 -> `email` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                2 -> `name` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> `replyStatus` = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("replyStatus",
                    "replyStatus", reader)
            }
        }
        reader.endObject()
        // These checks run only after endObject, so an absent key fails here with a
        // missing-property error, e.g. an object with no replyStatus.
        return Invitee(
            `eventId` = `eventId` ?: throw Util.missingProperty("eventId", "eventId", reader),
            `email` = `email` ?: throw Util.missingProperty("email", "email", reader),
            `name` = `name` ?: throw Util.missingProperty("name", "name", reader),
            `replyStatus` = `replyStatus` ?: throw Util.missingProperty("replyStatus", "replyStatus", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Invitee?) {
        // A null Invitee is rejected, so callers that need null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventId")
        longAdapter.toJson(writer, value_.eventId)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("replyStatus")
        intAdapter.toJson(writer, value_.replyStatus)
        writer.endObject()
    }

    /**
     * A capacity of 29 is the exact length of GeneratedJsonAdapter(Invitee): 21 + 7 + 1
     * characters.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Invitee").append(')')
    }
}
