/*
 * Converts the options payload of a registration request to and from a JSON object. The payload
 * holds a username, a request identifier and nested credential-creation options. All three keys
 * are required and none may be null. The nested object is read and written by a delegate adapter
 * for PublicKeyCredentialCreationOptions from the same Moshi instance, so its own rules are
 * enforced there. One String delegate covers both username and requestId.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class RegistrationRequestJson_OptionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegistrationRequestJson.Options>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("username", "requestId", "publicKeyCredentialCreationOptions")

    /**
     * Obtained under the username name, but also reused for requestId when reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "username")

    private val publicKeyCredentialCreationOptionsAdapter:
            JsonAdapter<RegistrationRequestJson.PublicKeyCredentialCreationOptions> =
        moshi.adapter(
            RegistrationRequestJson.PublicKeyCredentialCreationOptions::class.java, emptySet(),
            "publicKeyCredentialCreationOptions"
        )

    override fun toString(): String =
        buildString(53) { append("GeneratedJsonAdapter(RegistrationRequestJson.Options)") }

    override fun fromJson(
        reader: JsonReader,
    ): RegistrationRequestJson.Options {
        var username: String? = null
        var requestId: String? = null
        var publicKeyCredentialCreationOptions: RegistrationRequestJson.PublicKeyCredentialCreationOptions? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unlisted key. Unlisted
            // keys are skipped together with their values, so extra fields do not fail parsing.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> username = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("username", "username", reader)
                1 -> requestId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("requestId", "requestId", reader)
                // The delegate consumes the whole nested object. A null there throws, and any
                // exception from the delegate propagates before this object is finished.
                2 -> publicKeyCredentialCreationOptions = publicKeyCredentialCreationOptionsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("publicKeyCredentialCreationOptions", "publicKeyCredentialCreationOptions", reader
                    )
            }
        }
        reader.endObject()

        // Checks run after endObject. For {"username":"a","requestId":"b"}, the full object is
        // read and only then does the missing creation options throw.
        return RegistrationRequestJson.Options(
            username = username ?: throw Util.missingProperty("username", "username", reader),
            requestId = requestId ?: throw Util.missingProperty("requestId", "requestId", reader),
            publicKeyCredentialCreationOptions = publicKeyCredentialCreationOptions
                ?: throw Util.missingProperty("publicKeyCredentialCreationOptions", "publicKeyCredentialCreationOptions", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: RegistrationRequestJson.Options?,
    ) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Keys are written in a fixed order regardless of input order, so a value read from
        // reordered JSON is written back as username, requestId, then the nested options.
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("requestId")
        stringAdapter.toJson(writer, value_.requestId)
        writer.name("publicKeyCredentialCreationOptions")
        publicKeyCredentialCreationOptionsAdapter.toJson(writer, value_.publicKeyCredentialCreationOptions)
        writer.endObject()
    }
}
