/*
 * Maps one allowed-credential entry, a type, an id and a list of transports, between JSON and
 * PublicKeyCredentialDescriptorResponse. A shared String adapter reads type and id, and a list
 * adapter built from a runtime parameterized type reads transports. fromJson fills three nullable
 * locals in any key order; toJson writes all three keys in table order.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class PublicKeyCredentialDescriptorResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PublicKeyCredentialDescriptorResponse?>() {
  private val transitionalOptions: JsonReader.Options = JsonReader.Options.of("type", "id",
      "transports")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "type")

  /**
   * List<String> is assembled with Types.newParameterizedType because generic element types are
   * erased from List::class.
   */
  private val nullableListAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.javaObjectType, String::class.java), emptySet(),
          "transports")

  public override fun fromJson(reader: JsonReader): PublicKeyCredentialDescriptorResponse {
    var type: String? = null
    var id: String? = null
    var transports: List<String?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(transitionalOptions)) {
        0 -> {
          type = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          id = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          transports = nullableListAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty JSON object yields an instance with all three fields null.
    val _result = PublicKeyCredentialDescriptorResponse(type, id, transports)
    return _result
  }

  public override fun toJson(writer: JsonWriter, `value_`: PublicKeyCredentialDescriptorResponse?):
      Unit {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, `value_`.type)
    writer.name("id")
    nullableStringAdapter.toJson(writer, `value_`.id)
    writer.name("transports")
    nullableListAdapter.toJson(writer, `value_`.transports)
    writer.endObject()
  }

  /**
   * The capacity of 59 matches the built text exactly: 21 characters of prefix, 37 of class name
   * and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("PublicKeyCredentialDescriptorResponse").append(')')
    }
}
