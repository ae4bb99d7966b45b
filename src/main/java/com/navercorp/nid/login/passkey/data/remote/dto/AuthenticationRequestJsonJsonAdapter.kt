/*
 * Converts between JSON and AuthenticationRequestJson through the three keys result, status and
 * success. The Moshi instance resolves one adapter per field type at construction, and fromJson
 * and toJson delegate each value to them. fromJson walks the object once, matching each key to its
 * index in readerOptions and skipping unknown keys. A repeated key keeps its last value. After the
 * object closes, any field still unset raises an error, so all three keys are required and none
 * may be JSON null.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthenticationRequestJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthenticationRequestJson>() {

    private val readerOptions: JsonReader.Options = JsonReader.Options.of(
            "result",
            "status",
            "success")

    private val resultAdapter: JsonAdapter<AuthenticationRequestJson.Options> =
            moshi.adapter(AuthenticationRequestJson.Options::class.java, emptySet(), "result")

    private val statusAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "status")

    private val successAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "success")

    override fun fromJson(reader: JsonReader): AuthenticationRequestJson {
        reader.beginObject()
        var result: AuthenticationRequestJson.Options? = null
        var status: String? = null
        var success: Boolean? = null

        while (reader.hasNext()) {
            // selectName returns the key's position in readerOptions (0 result, 1 status, 2
            // success) or -1 for any other key, so these branches must follow the order of names
            // listed there.
            when (reader.selectName(readerOptions)) {
                // An explicit JSON null fails here at once through unexpectedNull, while a key
                // that never appears is caught only after the loop.
                0 -> result = resultAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("result", "result", reader)
                1 -> status = statusAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("status", "status", reader)
                2 -> success = successAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("success", "success", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject; for example, an object with result and status
        // but no success parses fully and then throws for success.
        return AuthenticationRequestJson(
                result = result ?:
                throw com.squareup.moshi.internal.Util.missingProperty("result",
                        "result", reader),
                status = status ?:
                throw com.squareup.moshi.internal.Util.missingProperty("status",
                        "status", reader),
                success = success ?:
                throw com.squareup.moshi.internal.Util.missingProperty("success",
                        "success", reader)
        )
    }

    /**
     * Writes the keys in the fixed order result, status, success, each through the same adapter
     * used for reading.
     */
    override fun toJson(writer: JsonWriter, value_: AuthenticationRequestJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("success")
        successAdapter.toJson(writer, value_.success)
        writer.endObject()
    }

    /**
     * Capacity 47 equals the label's length: 20 characters for the prefix, 2 parentheses and 25
     * for the class name.
     */
    override fun toString(): String = StringBuilder(47).apply {
        append("GeneratedJsonAdapter(AuthenticationRequestJson)")
    }.toString()
}
