/*
 * Reads and writes a registration request's user entity as a JSON object with three string keys:
 * name, id and displayName. fromJson matches each key by its position in the options list, fails
 * on an explicit null, skips unknown keys, and then requires all three keys to have been seen.
 * toJson writes the three keys in a fixed order through the same string adapter.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.navercorp.nid.browser.data.remote.model.JsonAdapterLookup
import com.navercorp.nid.browser.data.remote.model.StringDecryptor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RegistrationRequestJson_PublicKeyCredentialUserEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegistrationRequestJson.PublicKeyCredentialUserEntity>() {
  /**
   * selectName returns the index of the matching entry in this list, so the branches 0, 1 and 2 in
   * fromJson stand for name, id and displayName; reordering this list means updating those
   * branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "displayName")

  private val stringAdapter: JsonAdapter<String> =
      JsonAdapterLookup.lookup(
        moshi,
        String::class.java,
        "name",
        "moshi.adapter(String::cl…emptySet(),\n      \"name\")"
      )


  override fun fromJson(reader: JsonReader): RegistrationRequestJson.PublicKeyCredentialUserEntity {
    reader.beginObject()
    var name: String? = null
    var id: String? = null
    var displayName: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
            "displayName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown key and its value must be consumed before the loop calls hasNext
          // again, or the reader would stop on a leftover value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys sent with a null value have already failed above, so only keys that never appeared fail
    // here; for example, {"name":"a","id":"b"} fails on displayName.
    return RegistrationRequestJson.PublicKeyCredentialUserEntity(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: RegistrationRequestJson.PublicKeyCredentialUserEntity?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, `value`.name)
    writer.name("id")
    stringAdapter.toJson(writer, `value`.id)
    writer.name("displayName")
    stringAdapter.toJson(writer, `value`.displayName)
    writer.endObject()
  }

  override fun toString(): String = StringDecryptor.decrypt(75,
      "GeneratedJsonAdapter(RegistrationRequestJson.PublicKeyCredentialUserEntity)", "StringBuilder(capacity).…builderAction).toString()")
}
