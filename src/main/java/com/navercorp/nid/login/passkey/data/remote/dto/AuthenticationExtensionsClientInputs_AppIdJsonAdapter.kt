/*
 * Reads and writes AppId as a JSON object holding a single required string key, id, using one
 * String adapter for both directions.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AuthenticationExtensionsClientInputs_AppIdJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthenticationExtensionsClientInputs.AppId>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(AuthenticationExtensionsClientInputs.AppId)"

    override fun fromJson(reader: JsonReader): AuthenticationExtensionsClientInputs.AppId {
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id is rejected here rather than stored, since AppId.id cannot be
                // null.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                -1 -> {
                    // Any other key is skipped, so {"id":"a","x":2} still yields AppId(id = "a").
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the loop never saw id, the local is still null and missingProperty is thrown, so {}
        // fails.
        return AuthenticationExtensionsClientInputs.AppId(
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AuthenticationExtensionsClientInputs.AppId?,
    ) {
        // Nulls are refused here; a nullable AppId must be written through a nullSafe wrapper of
        // this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
