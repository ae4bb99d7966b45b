/*
 * Converts a JSON object of passkey registration creation options into a
 * RegistrationRequestJson.PublicKeyCredentialCreationOptions and back, using Moshi. The
 * constructor asks Moshi for one delegate adapter per value type, and fromJson and toJson pass
 * each property through them. Reading collects known keys into nullable locals and skips unknown
 * ones. It checks presence only after the whole object is consumed. Writing emits all eleven
 * properties in a fixed order.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RegistrationRequestJson_PublicKeyCredentialCreationOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationRequestJson.PublicKeyCredentialCreationOptions>() {

    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * depend on this exact order; inserting or reordering a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rp", "user",
        "challenge", "pubKeyCredParams",
        "timeout", "excludeCredentials",
        "authenticatorSelection", "hints",
        "attestation", "attestationFormats",
        "extensions")

    private val rpEntityAdapter: JsonAdapter<RegistrationRequestJson.PublicKeyCredentialRpEntity> = moshi.adapter(RegistrationRequestJson.PublicKeyCredentialRpEntity::class.java, emptySet(), "rp")

    private val userEntityAdapter: JsonAdapter<RegistrationRequestJson.PublicKeyCredentialUserEntity> = moshi.adapter(RegistrationRequestJson.PublicKeyCredentialUserEntity::class.java, emptySet(), "user")

    /**
     * This one String adapter serves both challenge and attestation; the "challenge" argument only
     * labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "challenge")

    private val paramsListAdapter: JsonAdapter<List<RegistrationRequestJson.PublicKeyCredentialParameters>> = moshi.adapter(Types.newParameterizedType(List::class.java, RegistrationRequestJson.PublicKeyCredentialParameters::class.java), emptySet(), "pubKeyCredParams")

    /**
     * Reads timeout as a whole number through the reader's long parsing, e.g. 60000 becomes
     * 60000L.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "timeout")

    private val descriptorListAdapter: JsonAdapter<List<PublicKeyCredentialDescriptor>> = moshi.adapter(Types.newParameterizedType(List::class.java, PublicKeyCredentialDescriptor::class.java), emptySet(), "excludeCredentials")

    private val selectionAdapter: JsonAdapter<RegistrationRequestJson.AuthenticatorSelectionCriteria> = moshi.adapter(RegistrationRequestJson.AuthenticatorSelectionCriteria::class.java, emptySet(), "authenticatorSelection")

    /**
     * Shared by hints and attestationFormats, the only two properties the reader lets stay null.
     */
    private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "hints")

    private val extensionsAdapter: JsonAdapter<AuthenticationExtensionsClientInputs> = moshi.adapter(AuthenticationExtensionsClientInputs::class.java, emptySet(), "extensions")

    /**
     * The reader must be positioned at the object's opening brace; the null and presence checks
     * below put the reader's path in their exceptions.
     */
    override fun fromJson(reader: JsonReader): RegistrationRequestJson.PublicKeyCredentialCreationOptions {
        reader.beginObject()
        // Each local stays null until its key is seen, which lets the final constructor call tell
        // a missing key from a present one.
        var rp: RegistrationRequestJson.PublicKeyCredentialRpEntity? = null
        var user: RegistrationRequestJson.PublicKeyCredentialUserEntity? = null
        var challenge: String? = null
        var pubKeyCredParams: List<RegistrationRequestJson.PublicKeyCredentialParameters>? = null
        var timeout: Long? = null
        var excludeCredentials: List<PublicKeyCredentialDescriptor>? = null
        var authenticatorSelection: RegistrationRequestJson.AuthenticatorSelectionCriteria? = null
        var hints: List<String>? = null
        var attestation: String? = null
        var attestationFormats: List<String>? = null
        var extensions: AuthenticationExtensionsClientInputs? = null

        while (reader.hasNext()) {
            // Unknown keys give -1. A repeated key reaches its branch again, and the later value
            // replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    rp = rpEntityAdapter.fromJson(reader)
                    // An explicit JSON null for a required property fails here, while the key is
                    // read; "rp": null throws at once, but omitting rp fails only after endObject.
                    if (rp == null) throw Util.unexpectedNull("rp", "rp", reader)
                }
                1 -> {
                    user = userEntityAdapter.fromJson(reader)
                    if (user == null) throw Util.unexpectedNull("user", "user", reader)
                }
                2 -> {
                    challenge = stringAdapter.fromJson(reader)
                    if (challenge == null) throw Util.unexpectedNull("challenge", "challenge", reader)
                }
                3 -> {
                    pubKeyCredParams = paramsListAdapter.fromJson(reader)
                    if (pubKeyCredParams == null) throw Util.unexpectedNull("pubKeyCredParams", "pubKeyCredParams", reader)
                }
                4 -> {
                    timeout = longAdapter.fromJson(reader)
                    if (timeout == null) throw Util.unexpectedNull("timeout", "timeout", reader)
                }
                5 -> {
                    excludeCredentials = descriptorListAdapter.fromJson(reader)
                    if (excludeCredentials == null) throw Util.unexpectedNull("excludeCredentials", "excludeCredentials", reader)
                }
                6 -> {
                    authenticatorSelection = selectionAdapter.fromJson(reader)
                    if (authenticatorSelection == null) throw Util.unexpectedNull("authenticatorSelection", "authenticatorSelection", reader)
                }
                // Unlike the other branches, no null check follows, so a JSON null or an absent
                // key leaves hints null.
                7 -> hints = stringListAdapter.fromJson(reader)
                8 -> {
                    attestation = stringAdapter.fromJson(reader)
                    if (attestation == null) throw Util.unexpectedNull("attestation", "attestation", reader)
                }
                9 -> attestationFormats = stringListAdapter.fromJson(reader)
                10 -> {
                    extensions = extensionsAdapter.fromJson(reader)
                    if (extensions == null) throw Util.unexpectedNull("extensions", "extensions", reader)
                }
                -1 -> {
                    // Skipping both the name and its value lands the reader on the next key;
                    // skipValue discards a nested object or array whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before validation, so the reader is past the object even when
        // a required property then turns out to be missing.
        reader.endObject()
        // All properties but hints and attestationFormats must have appeared; the first missing
        // one in this argument order raises missingProperty.
        return RegistrationRequestJson.PublicKeyCredentialCreationOptions(
            rp = rp ?: throw Util.missingProperty("rp", "rp", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            challenge = challenge ?: throw Util.missingProperty("challenge", "challenge", reader),
            pubKeyCredParams = pubKeyCredParams ?: throw Util.missingProperty("pubKeyCredParams", "pubKeyCredParams", reader),
            timeout = timeout ?: throw Util.missingProperty("timeout", "timeout", reader),
            excludeCredentials = excludeCredentials ?: throw Util.missingProperty("excludeCredentials", "excludeCredentials", reader),
            authenticatorSelection = authenticatorSelection ?: throw Util.missingProperty("authenticatorSelection", "authenticatorSelection", reader),
            hints = hints,
            attestation = attestation ?: throw Util.missingProperty("attestation", "attestation", reader),
            attestationFormats = attestationFormats,
            extensions = extensions ?: throw Util.missingProperty("extensions", "extensions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegistrationRequestJson.PublicKeyCredentialCreationOptions?) {
        // Direct calls need a non-null value; a caller holding a nullable value wraps this adapter
        // with nullSafe(), as the message says.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("rp")
        rpEntityAdapter.toJson(writer, value_.rp)
        writer.name("user")
        userEntityAdapter.toJson(writer, value_.user)
        writer.name("challenge")
        stringAdapter.toJson(writer, value_.challenge)
        writer.name("pubKeyCredParams")
        paramsListAdapter.toJson(writer, value_.pubKeyCredParams)
        writer.name("timeout")
        longAdapter.toJson(writer, value_.timeout)
        writer.name("excludeCredentials")
        descriptorListAdapter.toJson(writer, value_.excludeCredentials)
        writer.name("authenticatorSelection")
        selectionAdapter.toJson(writer, value_.authenticatorSelection)
        // hints and attestationFormats are written even when null, so the list adapter's handling
        // of null decides their output.
        writer.name("hints")
        stringListAdapter.toJson(writer, value_.hints)
        writer.name("attestation")
        stringAdapter.toJson(writer, value_.attestation)
        writer.name("attestationFormats")
        stringListAdapter.toJson(writer, value_.attestationFormats)
        writer.name("extensions")
        extensionsAdapter.toJson(writer, value_.extensions)
        writer.endObject()
    }

    /**
     * The capacity is only a starting buffer size; the result is a fixed label naming the target
     * type.
     */
    override fun toString(): String = buildString(80) { append("GeneratedJsonAdapter(RegistrationRequestJson.PublicKeyCredentialCreationOptions)") }
}
