/*
 * Reads and writes the large-blob extension input as a JSON object with the keys support, read and
 * write. fromJson collects each known key into a nullable local, skips unknown keys and then
 * builds the object, failing if read or write never appeared; support stays optional. toJson
 * always names all three keys in that order.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AuthenticationExtensionsClientInputs_AuthenticationExtensionsLargeBlobInputsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthenticationExtensionsClientInputs.AuthenticationExtensionsLargeBlobInputs>() {

    /**
     * Positions 0, 1 and 2 here are the indexes that the when in fromJson matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "support",
        "read",
        "write"
    )
    private val supportAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "support"
    )

    private val readAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(),
        "read"
    )

    private val writeAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "write"
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(AuthenticationExtensionsClientInputs.AuthenticationExtensionsLargeBlobInputs)"

    override fun fromJson(reader: JsonReader): AuthenticationExtensionsClientInputs.AuthenticationExtensionsLargeBlobInputs {
        var support: String? = null
        var read: Boolean? = null
        var write: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // support may be absent or null, and the object then keeps null.
                0 -> support = supportAdapter.fromJson(reader)
                1 -> read = readAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "read",
                    "read",
                    reader
                )
                // A JSON null for write is rejected because the field is non-null.
                2 -> write = writeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "write",
                    "write",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // read and write are checked only after the whole object is consumed, so
        // {"support":"x","read":true} throws missingProperty for write, while
        // {"read":false,"write":"w"} yields support null.
        return AuthenticationExtensionsClientInputs.AuthenticationExtensionsLargeBlobInputs(
            support = support,
            read = read ?: throw Util.missingProperty(
                "read",
                "read",
                reader
            ),
            write = write ?: throw Util.missingProperty(
                "write",
                "write",
                reader
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AuthenticationExtensionsClientInputs.AuthenticationExtensionsLargeBlobInputs?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether a null support is printed as null or dropped depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("support")
        supportAdapter.toJson(writer, value_.support)
        writer.name("read")
        readAdapter.toJson(writer, value_.read)
        writer.name("write")
        writeAdapter.toJson(writer, value_.write)
        writer.endObject()
    }
}
