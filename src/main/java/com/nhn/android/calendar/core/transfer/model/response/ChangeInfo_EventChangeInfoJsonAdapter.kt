package com.nhn.android.calendar.core.transfer.model.response

import com.nhn.android.calendar.core.transfer.model.response.ChangeInfo.EventChangeInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes EventChangeInfo as a five-field JSON object, using one String adapter and one
 * Boolean adapter fetched from Moshi at construction. fromJson walks the object key by key, keeps
 * each known value in a nullable local and skips unknown keys. It builds the result only after the
 * object closes and every field has been seen. toJson writes all five fields in a fixed order.
 */
class ChangeInfo_EventChangeInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventChangeInfo>() {
  /**
   * The key order here sets the indexes that selectName returns, so the when branches 0 to 4 must
   * stay in step with it: "isHabit" is index 3, for example.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("serverId", "isComplete", "eTag",
      "isHabit", "exDate")

  /**
   * One adapter serves all three string fields: serverId, eTag and exDate.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "serverId")

  /**
   * Shared by both boolean fields, isComplete and isHabit.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isComplete")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ChangeInfo.EventChangeInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): EventChangeInfo {
    var serverId: String? = null
    var isComplete: Boolean? = null
    var eTag: String? = null
    var isHabit: Boolean? = null
    var exDate: String? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one in its local.
    while (reader.hasNext()) {
      // Returns the key's index in options, or -1 for any key not listed.
      when (reader.selectName(options)) {
        0 -> {
            serverId = stringAdapter.fromJson(reader)
            // A key that is present with a JSON null value fails at once with unexpectedNull. This
            // is a different error from a key that is missing.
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
        3 -> {
            isHabit = booleanAdapter.fromJson(reader)
            if (isHabit == null) {
                throw Util.unexpectedNull("isHabit", "isHabit", reader)
            }
        }
        4 -> {
            exDate = stringAdapter.fromJson(reader)
            if (exDate == null) {
                throw Util.unexpectedNull("exDate", "exDate", reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects and arrays included, so the reader
          // lands on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any local still null here was never present. missingProperty names the first absent field in
    // argument order, so a body holding only serverId fails on isComplete.
    return EventChangeInfo(
        serverId = serverId ?: throw Util.missingProperty("serverId", "serverId", reader),
        isComplete = isComplete ?: throw Util.missingProperty("isComplete", "isComplete", reader),
        eTag = eTag ?: throw Util.missingProperty("eTag", "eTag", reader),
        isHabit = isHabit ?: throw Util.missingProperty("isHabit", "isHabit", reader),
        exDate = exDate ?: throw Util.missingProperty("exDate", "exDate", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value: EventChangeInfo?) {
    // This adapter handles only real objects and leaves writing a null value to a wrapping
    // adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is non-null, so all five names are always written in this order.
    writer.beginObject()
    writer.name("serverId")
    stringAdapter.toJson(writer, value.serverId)
    writer.name("isComplete")
    booleanAdapter.toJson(writer, value.isComplete)
    writer.name("eTag")
    stringAdapter.toJson(writer, value.eTag)
    writer.name("isHabit")
    booleanAdapter.toJson(writer, value.isHabit)
    writer.name("exDate")
    stringAdapter.toJson(writer, value.exDate)
    writer.endObject()
  }
}
