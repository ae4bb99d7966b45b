/*
 * Converts the authentication-request response to and from JSON with Moshi, handing each of its
 * three fields to an adapter fetched once in the constructor. fromJson walks the object's keys,
 * matches each by index against a fixed name table, and builds the response from whatever it
 * found. toJson writes the three keys back in a fixed order.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AuthenticationRequestJsonResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthenticationRequestJsonResponse?>() {
  /**
   * Index order here must match the when branches in fromJson: result is 0, status is 1 and
   * success is 2.
   */
  private val transitionalOptions: JsonReader.Options = JsonReader.Options.of("result", "status", "success")

  private val transitionalAdapter: JsonAdapter<AuthenticationRequestJsonResponse.Options?> =
    moshi.adapter(AuthenticationRequestJsonResponse.Options::class.java, emptySet(), "result")

  private val nullableIntAdapter: JsonAdapter<Int?> =
    moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

  public override fun fromJson(reader: JsonReader): AuthenticationRequestJsonResponse {
    // Each field starts as null, so a key missing from the JSON leaves it null in the result, and
    // a repeated key overwrites the earlier value.
    var _transitional: AuthenticationRequestJsonResponse.Options? = null
    var status: Int? = null
    var success: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(transitionalOptions)) {
        0 -> {
          _transitional = transitionalAdapter.fromJson(reader)
        }
        1 -> {
          status = nullableIntAdapter.fromJson(reader)
        }
        2 -> {
          success = nullableBooleanAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val _result = AuthenticationRequestJsonResponse(_transitional, status, success)
    return _result
  }

  public override fun toJson(writer: JsonWriter, `value_`: AuthenticationRequestJsonResponse?):
      Unit {
    // Nulls are rejected here instead of being written, so callers that may pass null must wrap
    // this adapter with nullSafe().
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    transitionalAdapter.toJson(writer, `value_`.result)
    writer.name("status")
    nullableIntAdapter.toJson(writer, `value_`.status)
    writer.name("success")
    nullableBooleanAdapter.toJson(writer, `value_`.success)
    writer.endObject()
  }

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("AuthenticationRequestJsonResponse").append(')')
    }
}
