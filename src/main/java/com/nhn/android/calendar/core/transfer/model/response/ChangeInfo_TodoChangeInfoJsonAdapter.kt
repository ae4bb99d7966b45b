package com.nhn.android.calendar.core.transfer.model.response

import com.nhn.android.calendar.core.transfer.model.response.ChangeInfo.TodoChangeInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangeInfo_TodoChangeInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TodoChangeInfo>() {
  /**
   * The index of each name here is what selectName returns, matching the when branches 0, 1 and 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("serverId", "isComplete", "eTag")

  /**
   * Reused for both serverId and eTag.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "serverId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isComplete")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ChangeInfo.TodoChangeInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): TodoChangeInfo {
    var serverId: String? = null
    var isComplete: Boolean? = null
    var eTag: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key outside the three listed yields -1, so extra fields such as isHabit are skipped
      // rather than rejected.
      when (reader.selectName(options)) {
        0 -> {
            serverId = stringAdapter.fromJson(reader)
            // An explicit null value fails here, while the key is being read.
            if (serverId == null) {
                throw Util.unexpectedNull("serverId", "serverId", reader)
            }
        }
        1 -> {
            isComplete = booleanAdapter.fromJson(reader)
            if (isComplete == null) {
                throw Util.unexpectedNull("isComplete", "isComplete", reader)
            }
        }
        2 -> {
            eTag = stringAdapter.fromJson(reader)
            if (eTag == null) {
                throw Util.unexpectedNull("eTag", "eTag", reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent field reaches this point still null and throws missingProperty, checked in the
    // order serverId, isComplete, eTag.
    return TodoChangeInfo(
        serverId = serverId ?: throw Util.missingProperty("serverId", "serverId", reader),
        isComplete = isComplete ?: throw Util.missingProperty("isComplete", "isComplete", reader),
        eTag = eTag ?: throw Util.missingProperty("eTag", "eTag", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value: TodoChangeInfo?) {
    // Only real objects are written; a null value is left to a wrapping adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three fields are non-null, so the object always has exactly these three keys.
    writer.beginObject()
    writer.name("serverId")
    stringAdapter.toJson(writer, value.serverId)
    writer.name("isComplete")
    booleanAdapter.toJson(writer, value.isComplete)
    writer.name("eTag")
    stringAdapter.toJson(writer, value.eTag)
    writer.endObject()
  }
}
