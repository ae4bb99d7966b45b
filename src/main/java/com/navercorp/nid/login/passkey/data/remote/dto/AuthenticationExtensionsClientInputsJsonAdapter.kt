/*
 * Converts AuthenticationExtensionsClientInputs to and from a JSON object with the keys credProps,
 * appid, largeBlob and uvm. Reading matches each key against a fixed option list, hands the value
 * to a per-type adapter and builds the object after the closing brace. Writing emits the same four
 * keys in a fixed order. The two Boolean fields share one adapter, and the nested objects go
 * through adapters Moshi resolves for their types.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AuthenticationExtensionsClientInputsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthenticationExtensionsClientInputs>() {

    /**
     * This order fixes the indexes 0 to 3 that fromJson switches on, so reordering it without
     * changing the when branches would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "credProps",
        "appid",
        "largeBlob",
        "uvm"
    )
    /**
     * The boxed Boolean type lets a JSON null decode to null instead of failing; credProps and uvm
     * both read through this one adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "credProps"
    )

    private val appIdAdapter: JsonAdapter<AuthenticationExtensionsClientInputs.AppId> =
        moshi.adapter(
            AuthenticationExtensionsClientInputs.AppId::class.java,
            emptySet(), "appId"
        )

    private val largeBlobAdapter: JsonAdapter<AuthenticationExtensionsClientInputs.AuthenticationExtensionsLargeBlobInputs> =
        moshi.adapter(
            AuthenticationExtensionsClientInputs.AuthenticationExtensionsLargeBlobInputs::class.java,
            emptySet(), "largeBlob"
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(AuthenticationExtensionsClientInputs)"

    override fun fromJson(reader: JsonReader): AuthenticationExtensionsClientInputs {
        var credProps: Boolean? = null
        var appId: AuthenticationExtensionsClientInputs.AppId? = null
        var largeBlob: AuthenticationExtensionsClientInputs.AuthenticationExtensionsLargeBlobInputs? = null
        var uvm: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys yield -1 and are skipped along with their values, and a repeated key
            // overwrites the earlier value; for {"uvm":true,"x":1} the result has uvm true and the
            // other three fields null.
            when (reader.selectName(options)) {
                0 -> credProps = booleanAdapter.fromJson(reader)
                1 -> appId = appIdAdapter.fromJson(reader)
                2 -> largeBlob = largeBlobAdapter.fromJson(reader)
                3 -> uvm = booleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthenticationExtensionsClientInputs(
            credProps = credProps,
            appId = appId,
            largeBlob = largeBlob,
            uvm = uvm,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AuthenticationExtensionsClientInputs?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("credProps")
        booleanAdapter.toJson(writer, value_.credProps)
        writer.name("appid")
        appIdAdapter.toJson(writer, value_.appId)
        writer.name("largeBlob")
        largeBlobAdapter.toJson(writer, value_.largeBlob)
        writer.name("uvm")
        booleanAdapter.toJson(writer, value_.uvm)
        writer.endObject()
    }
}
