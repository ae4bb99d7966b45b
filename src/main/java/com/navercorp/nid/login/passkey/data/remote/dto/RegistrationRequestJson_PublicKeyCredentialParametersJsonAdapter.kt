/*
 * Converts a JSON object with a string type and a numeric alg into a
 * RegistrationRequestJson.PublicKeyCredentialParameters and back through Moshi. fromJson gathers
 * both keys, ignores others and requires both, while toJson writes type then alg.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegistrationRequestJson_PublicKeyCredentialParametersJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationRequestJson.PublicKeyCredentialParameters>() {

    /**
     * Index 0 is type and index 1 is alg, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "alg")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "alg")

    /**
     * Example: {"type":"public-key","alg":-7,"x":1} skips x and yields type "public-key" with alg
     * -7L. {"type":"public-key"} fails with missingProperty for alg after endObject, and "alg":
     * null fails earlier with unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): RegistrationRequestJson.PublicKeyCredentialParameters {
        reader.beginObject()
        var type: String? = null
        var alg: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    alg = longAdapter.fromJson(reader)
                    if (alg == null) throw Util.unexpectedNull("alg", "alg", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RegistrationRequestJson.PublicKeyCredentialParameters(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            alg = alg ?: throw Util.missingProperty("alg", "alg", reader)
        )
    }

    /**
     * Throws on a null value; wrapping this adapter with nullSafe() is how a null is written
     * instead.
     */
    override fun toJson(writer: JsonWriter, value_: RegistrationRequestJson.PublicKeyCredentialParameters?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("alg")
        longAdapter.toJson(writer, value_.alg)
        writer.endObject()
    }

    override fun toString(): String = buildString(75) { append("GeneratedJsonAdapter(RegistrationRequestJson.PublicKeyCredentialParameters)") }
}
