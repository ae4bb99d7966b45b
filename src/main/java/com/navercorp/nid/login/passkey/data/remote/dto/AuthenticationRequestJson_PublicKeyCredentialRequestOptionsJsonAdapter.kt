/*
 * Converts the request options of a passkey authentication request between JSON objects and
 * AuthenticationRequestJson.PublicKeyCredentialRequestOptions using Moshi's streaming reader and
 * writer. Child adapters are fetched once from the Moshi instance at construction and handle each
 * property's value. fromJson matches keys by index against a fixed name table, collects the values
 * into local variables, and builds the object only after the closing brace. Every property except
 * hints must be present and non-null, and unknown keys are skipped. toJson writes the seven keys
 * back in the table's order.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.navercorp.nid.browser.data.remote.model.StringDecryptor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AuthenticationRequestJson_PublicKeyCredentialRequestOptionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthenticationRequestJson.PublicKeyCredentialRequestOptions>() {
    /**
     * selectName reads this key table, and each name's position is the index matched in fromJson's
     * when. Reordering or inserting a name here shifts every branch below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "challenge",
            "timeout",
            "rpId",
            "allowCredentials",
            "userVerification",
            "hints",
            "extensions",
        )

    /**
     * This one String adapter is reused for challenge, rpId and userVerification, not only for the
     * challenge key named in the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "challenge",
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "timeout",
        )

    /**
     * Parses allowCredentials as a JSON array and hands each element to the adapter Moshi resolves
     * for PublicKeyCredentialDescriptor.
     */
    private val nullableListOfPublicKeyCredentialDescriptorAdapter: JsonAdapter<List<PublicKeyCredentialDescriptor>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PublicKeyCredentialDescriptor::class.java),
            emptySet(),
            "allowCredentials",
        )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "hints",
        )

    private val nullableAuthenticationExtensionsClientInputsAdapter: JsonAdapter<AuthenticationExtensionsClientInputs?> =
        moshi.adapter(
            AuthenticationExtensionsClientInputs::class.java,
            emptySet(),
            "extensions",
        )

    /**
     * Each local stays null until its key is read, so after the loop a null means the key never
     * appeared. A key seen twice keeps its last value because each branch simply overwrites the
     * local.
     */
    override fun fromJson(reader: JsonReader): AuthenticationRequestJson.PublicKeyCredentialRequestOptions {
        var challenge: String? = null
        var timeout: Long? = null
        var rpId: String? = null
        var allowCredentials: List<PublicKeyCredentialDescriptor>? = null
        var userVerification: String? = null
        var hints: List<String>? = null
        var extensions: AuthenticationExtensionsClientInputs? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name that is not in the
            // table; for example, {"rpId":"x"} takes branch 2.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails fast through unexpectedNull instead of being treated as
                    // absent, so "challenge": null throws even though the key is present.
                    val value =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "challenge",
                                "challenge",
                                reader,
                            )
                    challenge = value
                }
                1 -> {
                    val value =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "timeout",
                                "timeout",
                                reader,
                            )
                    timeout = value
                }
                2 -> {
                    val value =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "rpId",
                                "rpId",
                                reader,
                            )
                    rpId = value
                }
                3 -> {
                    val value =
                        nullableListOfPublicKeyCredentialDescriptorAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "allowCredentials",
                                "allowCredentials",
                                reader,
                            )
                    allowCredentials = value
                }
                4 -> {
                    val value =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "userVerification",
                                "userVerification",
                                reader,
                            )
                    userVerification = value
                }
                5 -> {
                    // hints is the only property with no null guard. A JSON null and a missing key
                    // both leave it null, and the object is still built.
                    hints = nullableListOfStringAdapter.fromJson(reader)
                }

                6 -> {
                    val value =
                        nullableAuthenticationExtensionsClientInputsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "extensions",
                                "extensions",
                                reader,
                            )
                    extensions = value
                }

                -1 -> {
                    // Keys outside the table are consumed, name then value, so the reader lands on
                    // the next key instead of stalling on the unread one.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required checks run only after endObject. An object such as {"challenge":"a"}
        // therefore parses fully and then fails on timeout, the first missing property checked.
        reader.endObject()
        return AuthenticationRequestJson.PublicKeyCredentialRequestOptions(
            challenge = challenge ?: throw Util.missingProperty("challenge", "challenge", reader),
            timeout = timeout ?: throw Util.missingProperty("timeout", "timeout", reader),
            rpId = rpId ?: throw Util.missingProperty("rpId", "rpId", reader),
            allowCredentials =
                allowCredentials
                    ?: throw Util.missingProperty(
                        "allowCredentials",
                        "allowCredentials",
                        reader,
                    ),
            userVerification =
                userVerification
                    ?: throw Util.missingProperty(
                        "userVerification",
                        "userVerification",
                        reader,
                    ),
            hints = hints,
            extensions = extensions ?: throw Util.missingProperty("extensions", "extensions", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AuthenticationRequestJson.PublicKeyCredentialRequestOptions?,
    ) {
        // A null top-level value is refused here, so null handling belongs to a nullSafe() wrapper
        // around this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are emitted in a fixed order that matches the options table. hints is passed to the
        // nullable list adapter even when it is null.
        writer.beginObject()
        writer.name("challenge")
        stringAdapter.toJson(writer, value.challenge)
        writer.name("timeout")
        longAdapter.toJson(writer, value.timeout)
        writer.name("rpId")
        stringAdapter.toJson(writer, value.rpId)
        writer.name("allowCredentials")
        nullableListOfPublicKeyCredentialDescriptorAdapter.toJson(writer, value.allowCredentials)
        writer.name("userVerification")
        stringAdapter.toJson(writer, value.userVerification)
        writer.name("hints")
        nullableListOfStringAdapter.toJson(writer, value.hints)
        writer.name("extensions")
        nullableAuthenticationExtensionsClientInputsAdapter.toJson(writer, value.extensions)
        writer.endObject()
    }

    override fun toString(): String = StringDecryptor.decrypt(81, "GeneratedJsonAdapter(AuthenticationRequestJson.PublicKeyCredentialRequestOptions)", "StringBuilder(capacity).\u2026builderAction).toString()")
}
