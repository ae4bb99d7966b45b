/*
 * Maps the Options object nested under "result": a username, a request id and the public-key
 * credential request options. Reading collects the three keys, in any order, into locals and calls
 * the Options constructor once the object ends. Writing emits all three keys in a fixed order and
 * hands the nested options to the adapter Moshi supplies for that type.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.navercorp.nid.login.passkey.data.remote.dto.AuthenticationRequestJsonResponse.PublicKeyCredentialRequestOptionsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AuthenticationRequestJsonResponse_OptionsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthenticationRequestJsonResponse.Options?>() {
  private val transitionalOptions: JsonReader.Options = JsonReader.Options.of("username", "requestId",
      "publicKeyCredentialRequestOptions")

  /**
   * One String adapter serves both username and requestId; the "username" label names the field in
   * Moshi's error message if the lookup fails.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "username")

  private val nullablePublicKeyCredentialRequestOptionsResponseAdapter:
      JsonAdapter<PublicKeyCredentialRequestOptionsResponse?> =
      moshi.adapter(PublicKeyCredentialRequestOptionsResponse::class.java, emptySet(),
          "publicKeyCredentialRequestOptions")

  public override fun fromJson(reader: JsonReader): AuthenticationRequestJsonResponse.Options {
    var username: String? = null
    var requestId: String? = null
    var publicKeyCredentialRequestOptions: PublicKeyCredentialRequestOptionsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(transitionalOptions)) {
        0 -> {
          username = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          requestId = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          publicKeyCredentialRequestOptions =
              nullablePublicKeyCredentialRequestOptionsResponseAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed name and value together so the loop stays aligned on the
          // next key; if failOnUnknown is set on the reader, skipName throws instead.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every constructor argument may be null, and nothing here checks that requestId or the
    // options were present.
    val _result = AuthenticationRequestJsonResponse.Options(username, requestId,
        publicKeyCredentialRequestOptions)
    return _result
  }

  public override fun toJson(writer: JsonWriter, `value_`: AuthenticationRequestJsonResponse.Options?): Unit {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    nullableStringAdapter.toJson(writer, `value_`.username)
    writer.name("requestId")
    nullableStringAdapter.toJson(writer, `value_`.requestId)
    writer.name("publicKeyCredentialRequestOptions")
    nullablePublicKeyCredentialRequestOptionsResponseAdapter.toJson(writer,
        `value_`.publicKeyCredentialRequestOptions)
    writer.endObject()
  }

  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("AuthenticationRequestJsonResponse.Options").append(
          ')')
    }
}
