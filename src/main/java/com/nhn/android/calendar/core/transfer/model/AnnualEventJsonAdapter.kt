/*
 * Reads and writes AnnualEvent as a JSON object with the keys id, type, name and date. Moshi
 * resolves a @JsonClass(generateAdapter = true) type to a class with the type's name plus
 * JsonAdapter and a Moshi constructor, and this class fits that pattern. Its delegate adapters are
 * fetched once at construction and reused on every call.
 */
package com.nhn.android.calendar.core.transfer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnnualEventJsonAdapter(moshi: Moshi) : JsonAdapter<AnnualEvent>() {
    /**
     * selectName returns a key's index in this list, so the numbered branches in fromJson depend
     * on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "type", "name", "date")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "type")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(AnnualEvent)"

    /**
     * Unknown keys are skipped and a repeated key keeps its last value. An explicit JSON null
     * throws unexpectedNull at once, while a key absent from the object throws missingProperty
     * only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): AnnualEvent {
        reader.beginObject()
        var id: Long? = null
        var type: Int? = null
        var name: String? = null
        var date: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
            }
        }
        reader.endObject()
        return AnnualEvent(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
        )
    }

    override fun toJson(writer: JsonWriter, event: AnnualEvent?) {
        // Writing null is rejected, and the four fields are written in the same order as the
        // options list.
        event ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); longAdapter.toJson(writer, event.id)
        writer.name("type"); intAdapter.toJson(writer, event.type)
        writer.name("name"); stringAdapter.toJson(writer, event.name)
        writer.name("date"); stringAdapter.toJson(writer, event.date)
        writer.endObject()
    }
}
