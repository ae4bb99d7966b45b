/*
 * Reads and writes one credential descriptor as a JSON object through Moshi's streaming API. It
 * uses a three-name key table and child adapters fetched once at construction. fromJson fills
 * locals while scanning keys and builds the object after endObject. type, id and transports are
 * all required and non-null, and keys outside the table are skipped.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.navercorp.nid.browser.data.remote.model.StringDecryptor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PublicKeyCredentialDescriptorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PublicKeyCredentialDescriptor>() {
    /**
     * The index order here drives fromJson's branches: 0 is type, 1 is id and 2 is transports.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "transports")

    /**
     * Shared by type and id, which are both plain JSON strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "type",
        )

    /**
     * Despite its nullable type, a null transports value is rejected in fromJson, so an empty
     * array [] is the only way to send no transports.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "transports",
        )

    /**
     * A key repeated in the input overwrites the earlier value. A JSON null for any of the three
     * keys throws unexpectedNull at once instead of waiting for the final checks.
     */
    override fun fromJson(reader: JsonReader): PublicKeyCredentialDescriptor {
        var type: String? = null
        var id: String? = null
        var transports: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "type",
                                "type",
                                reader,
                            )
                    type = value
                }
                1 -> {
                    val value =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )
                    id = value
                }
                2 -> {
                    val value =
                        nullableListOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "transports",
                                "transports",
                                reader,
                            )
                    transports = value
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The properties are checked in declaration order, so an input like {"id":"x"} fails on
        // type first even though transports is missing too.
        return PublicKeyCredentialDescriptor(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            transports =
                transports
                    ?: throw Util.missingProperty(
                        "transports",
                        "transports",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PublicKeyCredentialDescriptor?,
    ) {
        // Nulls must be handled by a nullSafe() wrapper; past this check the method always writes
        // a full object.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("transports")
        nullableListOfStringAdapter.toJson(writer, value.transports)
        writer.endObject()
    }

    override fun toString(): String = StringDecryptor.decrypt(51, "GeneratedJsonAdapter(PublicKeyCredentialDescriptor)", "StringBuilder(capacity).\u2026builderAction).toString()")
}
