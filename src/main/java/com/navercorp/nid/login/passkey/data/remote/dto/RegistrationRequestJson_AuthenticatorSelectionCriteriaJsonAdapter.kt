/*
 * Reads and writes the authenticator selection part of a registration request as a JSON object
 * with four keys. authenticatorAttachment is optional: if it is absent or null it stays null.
 * residentKey, requireResidentKey and userVerification must all be present and non-null. One
 * String delegate serves both residentKey and userVerification, and a separate nullable-typed
 * delegate handles the attachment. Parsing collects values into locals in a single pass and checks
 * the required ones after the closing brace, while writing emits all four keys in declaration
 * order.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class RegistrationRequestJson_AuthenticatorSelectionCriteriaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegistrationRequestJson.AuthenticatorSelectionCriteria>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "authenticatorAttachment",
            "residentKey",
            "requireResidentKey",
            "userVerification"
        )

    /**
     * Typed as a nullable String, so a null that is read is stored without an unexpected-null
     * check.
     */
    private val authenticatorAttachmentAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "authenticatorAttachment")

    /**
     * Although it is requested under the residentKey name, this delegate also reads and writes
     * userVerification.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "residentKey")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "requireResidentKey")

    override fun toString(): String =
        buildString(76) { append("GeneratedJsonAdapter(RegistrationRequestJson.AuthenticatorSelectionCriteria)") }

    override fun fromJson(
        reader: JsonReader,
    ): RegistrationRequestJson.AuthenticatorSelectionCriteria {
        var authenticatorAttachment: String? = null
        var residentKey: String? = null
        var requireResidentKey: Boolean? = null
        var userVerification: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check here, so a JSON null and a missing key both leave the
                // attachment null, and a repeated key keeps its last value.
                0 -> authenticatorAttachment = authenticatorAttachmentAdapter.fromJson(reader)
                1 -> residentKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("residentKey", "residentKey", reader)
                2 -> requireResidentKey = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "requireResidentKey", "requireResidentKey",
                        reader
                    )
                // The error names userVerification even though the shared delegate was obtained
                // under residentKey.
                3 -> userVerification = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "userVerification", "userVerification", reader)
            }
        }
        reader.endObject()

        // Only the three required fields are checked. For input such as
        // {"residentKey":"preferred","requireResidentKey":false}, the missing userVerification
        // throws, while the absent attachment is allowed.
        return RegistrationRequestJson.AuthenticatorSelectionCriteria(
            authenticatorAttachment = authenticatorAttachment,
            residentKey = residentKey ?: throw Util.missingProperty("residentKey", "residentKey", reader),
            requireResidentKey = requireResidentKey
                ?: throw Util.missingProperty(
                    "requireResidentKey", "requireResidentKey",
                    reader
                ),
            userVerification = userVerification
                ?: throw Util.missingProperty("userVerification", "userVerification", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: RegistrationRequestJson.AuthenticatorSelectionCriteria?,
    ) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("authenticatorAttachment")
        // The attachment key is written before the delegate is called, even when the attachment is
        // null.
        authenticatorAttachmentAdapter.toJson(writer, value_.authenticatorAttachment)
        writer.name("residentKey")
        stringAdapter.toJson(writer, value_.residentKey)
        writer.name("requireResidentKey")
        booleanAdapter.toJson(writer, value_.requireResidentKey)
        writer.name("userVerification")
        stringAdapter.toJson(writer, value_.userVerification)
        writer.endObject()
    }
}
