/*
 * Moshi adapter for WearResponseData.LoginInfo that reads and writes a flat JSON object with six
 * keys. fromJson matches each key by its index in options and keeps each value in a local. It
 * records in mask0 which of the three Google fields were present. When all three are present it
 * calls the constructor directly. Otherwise it calls, through reflection, the Kotlin defaults
 * constructor, cached in constructorRef. toJson writes all six keys back in the same order.
 */
package com.nhn.android.calendar.core.transfer.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WearResponseData_LoginInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<WearResponseData.LoginInfo>() {
  /**
   * selectName returns indexes from this list, so indexes 3 to 5 must stay in step with the bit
   * positions cleared in fromJson and checked against the constant below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "userIdNo",
      "credential", "googleAccessToken", "googleAccessTokenExpiresIn", "googleRefreshToken")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "userId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "googleAccessToken")

  /**
   * The boxed Long type lets a JSON null or a missing key leave googleAccessTokenExpiresIn as null
   * rather than 0.
   */
  private val longAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "googleAccessTokenExpiresIn")

  @Volatile
  private var constructorRef: Constructor<WearResponseData.LoginInfo>? = null

  override fun fromJson(reader: JsonReader): WearResponseData.LoginInfo {
    var userId: String? = null
    var userIdNo: String? = null
    var credential: String? = null
    var googleAccessToken: String? = null
    var googleAccessTokenExpiresIn: Long? = null
    var googleRefreshToken: String? = null
    // Bits cleared here mark the defaulted parameters that were present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The three required strings reject an explicit JSON null right away with unexpectedNull;
        // an absent key is caught after the loop by missingProperty. If a key repeats, the last
        // value wins.
        0 -> userId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("userId", "userId", reader)
        1 -> userIdNo = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("userIdNo", "userIdNo", reader)
        2 -> credential = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("credential", "credential", reader)
        3 -> {
          googleAccessToken = nullableStringAdapter.fromJson(reader)
          // The bit is cleared whenever the key is present, even if its value is null, so an
          // explicit null overrides the class's default.
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          googleAccessTokenExpiresIn = longAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          googleRefreshToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key's name and whole value, including nested objects or arrays, are both
          // consumed so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constant is -1 with bits 3, 4 and 5 cleared. For example, if googleRefreshToken is
    // absent, bit 5 stays set, mask0 is 0xffffffe7, and the else branch is taken.
    if (mask0 == 0xffffffc7.toInt()) {
      // All defaulted parameters were present, so the primary constructor is enough.
      return WearResponseData.LoginInfo(
          userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
          userIdNo = userIdNo ?: throw Util.missingProperty("userIdNo", "userIdNo", reader),
          credential = credential ?: throw Util.missingProperty("credential", "credential", reader),
          googleAccessToken = googleAccessToken,
          googleAccessTokenExpiresIn = googleAccessTokenExpiresIn,
          googleRefreshToken = googleRefreshToken)
    } else {
      // Some defaults are needed, so go through the synthetic defaults constructor.
      val localConstructor: Constructor<WearResponseData.LoginInfo> = this.constructorRef
          ?: WearResponseData.LoginInfo::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java,
              Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Through this constructor the class's own default is used for each parameter whose bit is
      // still set in mask0; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          userId ?: throw Util.missingProperty("userId", "userId", reader),
          userIdNo ?: throw Util.missingProperty("userIdNo", "userIdNo", reader),
          credential ?: throw Util.missingProperty("credential", "credential", reader),
          googleAccessToken,
          googleAccessTokenExpiresIn,
          googleRefreshToken,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: WearResponseData.LoginInfo?) {
    // A null value throws instead of writing JSON null, so nullable callers must wrap this adapter
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in options order, including optional ones that hold null, so the output
    // parses back through fromJson.
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("userIdNo")
    stringAdapter.toJson(writer, value.userIdNo)
    writer.name("credential")
    stringAdapter.toJson(writer, value.credential)
    writer.name("googleAccessToken")
    nullableStringAdapter.toJson(writer, value.googleAccessToken)
    writer.name("googleAccessTokenExpiresIn")
    longAdapter.toJson(writer, value.googleAccessTokenExpiresIn)
    writer.name("googleRefreshToken")
    nullableStringAdapter.toJson(writer, value.googleRefreshToken)
    writer.endObject()
  }

  /**
   * The capacity 48 only pre-sizes the builder for the fixed label.
   */
  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("WearResponseData.LoginInfo").append(')')
  }
}
