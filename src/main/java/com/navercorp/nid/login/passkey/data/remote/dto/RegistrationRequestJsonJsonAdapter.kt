/*
 * Converts RegistrationRequestJson to and from a JSON object with the keys result, status and
 * success, and all three must be present and non-null. Reading matches each key against a prebuilt
 * options table and passes its value to a delegate adapter taken from the Moshi instance. The
 * object is built only after the closing brace, so a missing key is reported once the whole object
 * has been consumed. Writing emits the three keys in a fixed order through the same delegates.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class RegistrationRequestJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegistrationRequestJson>() {
    /**
     * The position of each key here is its case number in fromJson: result is 0, status is 1 and
     * success is 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("result", "status", "success")

    private val optionsAdapter: JsonAdapter<RegistrationRequestJson.Options> =
        moshi.adapter(RegistrationRequestJson.Options::class.java, emptySet(), "result")

    private val statusAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    private val successAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "success")

    override fun toString(): String =
        buildString(45) { append("GeneratedJsonAdapter(RegistrationRequestJson)") }

    override fun fromJson(
        reader: JsonReader,
    ): RegistrationRequestJson {
        var result: RegistrationRequestJson.Options? = null
        var status: String? = null
        var success: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped together with its value. A repeated known key
            // overwrites the earlier value, and an explicit JSON null for any field throws instead
            // of being stored.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> result = optionsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("result", "result", reader)
                1 -> status = statusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                2 -> success = successAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("success", "success", reader)
            }
        }
        reader.endObject()

        // Any local that is still null here means its key never appeared, which throws a
        // missing-property error instead of returning a partial object.
        return RegistrationRequestJson(
            result = result ?: throw Util.missingProperty("result", "result", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            success = success ?: throw Util.missingProperty("success", "success", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: RegistrationRequestJson?,
    ) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("result")
        optionsAdapter.toJson(writer, value_.result)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("success")
        successAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}
