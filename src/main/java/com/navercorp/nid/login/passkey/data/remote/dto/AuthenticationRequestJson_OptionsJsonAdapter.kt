/*
 * Reads and writes AuthenticationRequestJson.Options, the result object holding username,
 * requestId and the nested publicKeyCredentialRequestOptions. One String adapter serves both
 * string keys. The nested options go through their own adapter, obtained from moshi at
 * construction. fromJson collects each known key by index, skips unknown ones and keeps the last
 * value of a repeated key. It throws as soon as a value is JSON null, and after closing the object
 * it throws for any key that never appeared. toJson writes the three keys in a fixed order.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthenticationRequestJson_OptionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthenticationRequestJson.Options>() {

    private val readerOptions: JsonReader.Options = JsonReader.Options.of(
            "username",
            "requestId",
            "publicKeyCredentialRequestOptions")

    /**
     * This single instance reads and writes both username and requestId, since both are plain
     * non-null String fields.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "username")

    private val publicKeyCredentialRequestOptionsAdapter:
            JsonAdapter<AuthenticationRequestJson.PublicKeyCredentialRequestOptions> =
            moshi.adapter(AuthenticationRequestJson.PublicKeyCredentialRequestOptions::class.java, emptySet(),
        "publicKeyCredentialRequestOptions")

    override fun fromJson(reader: JsonReader): AuthenticationRequestJson.Options {
        reader.beginObject()
        var username: String? = null
        var requestId: String? = null
        var publicKeyCredentialRequestOptions: AuthenticationRequestJson.PublicKeyCredentialRequestOptions? = null

        while (reader.hasNext()) {
            // Indices follow readerOptions: 0 username, 1 requestId, 2
            // publicKeyCredentialRequestOptions, and -1 for any unlisted key.
            when (reader.selectName(readerOptions)) {
                0 -> username = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("username", "username", reader)
                1 -> requestId = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("requestId", "requestId", reader)
                // The nested adapter consumes the whole nested object before the loop reads the
                // next key, so its own required-field errors surface from inside this call.
                2 -> publicKeyCredentialRequestOptions = publicKeyCredentialRequestOptionsAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("publicKeyCredentialRequestOptions",
                        "publicKeyCredentialRequestOptions", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the entire value, including nested arrays or objects, so the
                    // reader stays aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each ?: throw names the absent key; an object carrying only username and requestId, for
        // example, fails on publicKeyCredentialRequestOptions.
        return AuthenticationRequestJson.Options(
                username = username ?:
                throw com.squareup.moshi.internal.Util.missingProperty("username",
                        "username", reader),
                requestId = requestId ?:
                throw com.squareup.moshi.internal.Util.missingProperty("requestId",
                        "requestId", reader),
                publicKeyCredentialRequestOptions = publicKeyCredentialRequestOptions ?:
                throw com.squareup.moshi.internal.Util.missingProperty("publicKeyCredentialRequestOptions",
                        "publicKeyCredentialRequestOptions", reader)
        )
    }

    /**
     * A null value throws before anything is written, so the writer is never left with a half-open
     * object from this call.
     */
    override fun toJson(writer: JsonWriter, value_: AuthenticationRequestJson.Options?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("requestId")
        stringAdapter.toJson(writer, value_.requestId)
        writer.name("publicKeyCredentialRequestOptions")
        publicKeyCredentialRequestOptionsAdapter.toJson(writer, value_.publicKeyCredentialRequestOptions)
        writer.endObject()
    }

    /**
     * Capacity 55 equals the label's length: 20 for the prefix, 2 parentheses, 25 for the outer
     * class name and 8 for ".Options".
     */
    override fun toString(): String = StringBuilder(55).apply {
        append("GeneratedJsonAdapter(AuthenticationRequestJson.Options)")
    }.toString()
}
