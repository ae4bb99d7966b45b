/*
 * Converts the passkey-enrolment result response, five flat fields, to and from JSON. Three
 * adapters fetched at construction cover them, and the String one is shared by result, status and
 * resultMsg. fromJson gathers the keys it recognises into nullable locals and builds the response
 * by position once the object closes. toJson writes the same five keys back, taking the message
 * from the resultMessage property.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class EnrollPasskeyResultResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EnrollPasskeyResultResponse?>() {
  /**
   * Indices 0 to 4 follow this order and feed the when branches below; "resultMsg" is the JSON
   * name for the fifth constructor argument.
   */
  private val transitionalOptions: JsonReader.Options = JsonReader.Options.of("result", "status", "success", "resultCode",
      "resultMsg")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "result")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

  private val nullableIntAdapter: JsonAdapter<Int?> =
    moshi.adapter(Int::class.javaObjectType, emptySet(), "resultCode")

  public override fun fromJson(reader: JsonReader): EnrollPasskeyResultResponse {
    var result: String? = null
    var status: String? = null
    var success: Boolean? = null
    var resultCode: Int? = null
    var resultMsg: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(transitionalOptions)) {
        0 -> {
          result = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          status = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          success = nullableBooleanAdapter.fromJson(reader)
        }
        3 -> {
          resultCode = nullableIntAdapter.fromJson(reader)
        }
        4 -> {
          resultMsg = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are passed by position, so their order must track the constructor's parameter
    // order; swapping result and status would still compile, since both are String?.
    val _result = EnrollPasskeyResultResponse(result, status, success, resultCode, resultMsg)
    return _result
  }

  public override fun toJson(writer: JsonWriter, `value_`: EnrollPasskeyResultResponse?): Unit {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    nullableStringAdapter.toJson(writer, `value_`.result)
    writer.name("status")
    nullableStringAdapter.toJson(writer, `value_`.status)
    writer.name("success")
    nullableBooleanAdapter.toJson(writer, `value_`.success)
    writer.name("resultCode")
    nullableIntAdapter.toJson(writer, `value_`.resultCode)
    writer.name("resultMsg")
    // The JSON key is resultMsg while the property read is resultMessage, so a round trip keeps
    // the value under the shorter key.
    nullableStringAdapter.toJson(writer, `value_`.resultMessage)
    writer.endObject()
  }

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("EnrollPasskeyResultResponse").append(')')
    }
}
