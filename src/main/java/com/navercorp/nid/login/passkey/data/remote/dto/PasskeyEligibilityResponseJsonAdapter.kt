/*
 * Reads and writes the single-flag eligibility response, leaving the Boolean itself to Moshi's
 * boxed Boolean adapter. fromJson leaves the flag null unless the isPasskeyNudgeTarget key
 * appears, and it skips every other key.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PasskeyEligibilityResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PasskeyEligibilityResponse?>() {
  private val transitionalOptions: JsonReader.Options = JsonReader.Options.of("isPasskeyNudgeTarget")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPasskeyNudgeTarget")

  public override fun fromJson(reader: JsonReader): PasskeyEligibilityResponse {
    var nudgeTarget: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(transitionalOptions)) {
        0 -> {
          nudgeTarget = nullableBooleanAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val _result = PasskeyEligibilityResponse(nudgeTarget)
    return _result
  }

  public override fun toJson(writer: JsonWriter, `value_`: PasskeyEligibilityResponse?): Unit {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isPasskeyNudgeTarget")
    // Whether a null flag is written as null or its key is dropped depends on the writer's
    // serializeNulls setting.
    nullableBooleanAdapter.toJson(writer, `value_`.isPasskeyNudgeTarget)
    writer.endObject()
  }

  /**
   * The capacity of 48 equals the length of the text built: 21 characters for the prefix, 26 for
   * the class name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PasskeyEligibilityResponse").append(')')
    }
}
