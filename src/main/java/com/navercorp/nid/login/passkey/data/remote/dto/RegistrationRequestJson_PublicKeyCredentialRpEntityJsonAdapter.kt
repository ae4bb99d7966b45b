/*
 * Converts a JSON object holding a relying party's name and id into a
 * RegistrationRequestJson.PublicKeyCredentialRpEntity and back through Moshi. Both strings are
 * required on read and unknown keys are skipped, while writing always emits name then id.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegistrationRequestJson_PublicKeyCredentialRpEntityJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationRequestJson.PublicKeyCredentialRpEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name", "id")

    /**
     * This one String adapter serves both name and id; the "name" argument only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): RegistrationRequestJson.PublicKeyCredentialRpEntity {
        reader.beginObject()
        var name: String? = null
        var id: String? = null

        while (reader.hasNext()) {
            // Returns 0 for name, 1 for id and -1 for anything else, whose key and value are then
            // skipped together.
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) throw Util.unexpectedNull("name", "name", reader)
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Key order does not matter: {"id":"a","name":"b"} gives name "b" and id "a". Omitting id
        // throws missingProperty here, after endObject, while "id": null has already thrown
        // unexpectedNull during reading.
        reader.endObject()
        return RegistrationRequestJson.PublicKeyCredentialRpEntity(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegistrationRequestJson.PublicKeyCredentialRpEntity?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String = buildString(73) { append("GeneratedJsonAdapter(RegistrationRequestJson.PublicKeyCredentialRpEntity)") }
}
