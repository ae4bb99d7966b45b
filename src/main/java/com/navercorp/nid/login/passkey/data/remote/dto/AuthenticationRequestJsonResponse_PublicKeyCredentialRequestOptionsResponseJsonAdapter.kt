/*
 * Reads and writes the fields of a WebAuthn public-key credential request: challenge, timeout,
 * relying-party id, allowed credentials, user-verification setting and extensions. Four value
 * adapters cover the six fields, with the String adapter reused for challenge, rpId and
 * userVerification. The list and extensions adapters pass the work to the adapters Moshi supplies
 * for those types. fromJson fills six nullable locals from the keys it recognises and skips the
 * rest; toJson writes all six keys in the order of the name table.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.navercorp.nid.login.passkey.data.remote.dto.AuthenticationRequestJsonResponse.PublicKeyCredentialRequestOptionsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class AuthenticationRequestJsonResponse_PublicKeyCredentialRequestOptionsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PublicKeyCredentialRequestOptionsResponse?>() {
  /**
   * A name's position in this table is the selectName index used in fromJson, so inserting a name
   * shifts every later branch.
   */
  private val transitionalOptions: JsonReader.Options = JsonReader.Options.of("challenge",
      "timeout", "rpId", "allowCredentials", "userVerification", "extensions")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "challenge")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "timeout")

  /**
   * The List<PublicKeyCredentialDescriptorResponse> type is built at runtime because a Class
   * object alone can't carry the element type. Moshi then picks a collection adapter that reads
   * each element with the descriptor adapter.
   */
  private val nullableListAdapter: JsonAdapter<List<PublicKeyCredentialDescriptorResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.javaObjectType, PublicKeyCredentialDescriptorResponse::class.java),
          emptySet(), "allowCredentials")

  private val nullableAuthenticationExtensionsClientInputsResponseAdapter:
      JsonAdapter<AuthenticationExtensionsClientInputsResponse?> =
      moshi.adapter(AuthenticationExtensionsClientInputsResponse::class.java, emptySet(), "extensions")

  public override fun fromJson(reader: JsonReader):
      PublicKeyCredentialRequestOptionsResponse {
    var challenge: String? = null
    var timeout: Long? = null
    var rpId: String? = null
    var allowCredentials: List<PublicKeyCredentialDescriptorResponse>? = null
    var userVerification: String? = null
    var extensions: AuthenticationExtensionsClientInputsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(transitionalOptions)) {
        0 -> {
          challenge = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          // Moshi's Long adapter fails on a number that can't be held exactly as a Long, such as
          // 1.5, instead of rounding it.
          timeout = nullableLongAdapter.fromJson(reader)
        }
        2 -> {
          rpId = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          allowCredentials = nullableListAdapter.fromJson(reader)
        }
        4 -> {
          userVerification = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          extensions = nullableAuthenticationExtensionsClientInputsResponseAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON null and an absent key both end up as null here, so later code can't tell them apart.
    val _result =
        PublicKeyCredentialRequestOptionsResponse(challenge, timeout, rpId, allowCredentials,
        userVerification, extensions)
    return _result
  }

  public override fun toJson(writer: JsonWriter,
      `value_`: PublicKeyCredentialRequestOptionsResponse?): Unit {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("challenge")
    nullableStringAdapter.toJson(writer, `value_`.challenge)
    writer.name("timeout")
    nullableLongAdapter.toJson(writer, `value_`.timeout)
    writer.name("rpId")
    nullableStringAdapter.toJson(writer, `value_`.rpId)
    writer.name("allowCredentials")
    nullableListAdapter.toJson(writer, `value_`.allowCredentials)
    writer.name("userVerification")
    nullableStringAdapter.toJson(writer, `value_`.userVerification)
    writer.name("extensions")
    nullableAuthenticationExtensionsClientInputsResponseAdapter.toJson(writer, `value_`.extensions)
    writer.endObject()
  }

  public override fun toString(): String = buildString(97) {
      append("GeneratedJsonAdapter(").append("AuthenticationRequestJsonResponse.PublicKeyCredentialRequestOptionsResponse").append(')')
    }
}
