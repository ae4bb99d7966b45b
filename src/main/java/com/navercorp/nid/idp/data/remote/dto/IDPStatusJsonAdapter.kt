/*
 * Converts IDPStatus to and from JSON by hand with Moshi's streaming reader and writer. fromJson
 * walks the object once, matching each key against a fixed options table whose index picks the
 * field, and builds the result from locals that stay null when a key is absent. toJson writes all
 * seven keys in that same order, passing each value to one shared nullable String adapter.
 */
package com.navercorp.nid.idp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IDPStatusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IDPStatus>() {
    /**
     * Index order must match the when branches in fromJson, with status at 0 and timestamp at 6;
     * reordering one side alone sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "message",
        "btn",
        "cancel_btn",
        "contact_us_btn",
        "contact_us_link",
        "timestamp"
    )

    /**
     * One String adapter serves all seven fields because each is a nullable String.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): IDPStatus {
        var status: String? = null
        var message: String? = null
        var btn: String? = null
        var cancelBtn: String? = null
        var contactUsBtn: String? = null
        var contactUsLink: String? = null
        var timestamp: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // If the reader yields a key twice, the later value overwrites the earlier one.
                0 -> status = stringAdapter.fromJson(reader)
                1 -> message = stringAdapter.fromJson(reader)
                2 -> btn = stringAdapter.fromJson(reader)
                3 -> cancelBtn = stringAdapter.fromJson(reader)
                4 -> contactUsBtn = stringAdapter.fromJson(reader)
                5 -> contactUsLink = stringAdapter.fromJson(reader)
                6 -> timestamp = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return IDPStatus(
            status = status,
            message = message,
            btn = btn,
            cancelBtn = cancelBtn,
            contactUsBtn = contactUsBtn,
            contactUsLink = contactUsLink,
            timestamp = timestamp,
        )
    }

    override fun toJson(writer: JsonWriter, value: IDPStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("btn")
        stringAdapter.toJson(writer, value.btn)
        writer.name("cancel_btn")
        stringAdapter.toJson(writer, value.cancelBtn)
        writer.name("contact_us_btn")
        stringAdapter.toJson(writer, value.contactUsBtn)
        writer.name("contact_us_link")
        stringAdapter.toJson(writer, value.contactUsLink)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value.timestamp)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(IDPStatus)"
    }
}
