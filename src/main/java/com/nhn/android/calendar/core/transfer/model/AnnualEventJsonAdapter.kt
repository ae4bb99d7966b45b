package com.nhn.android.calendar.core.transfer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnnualEventJsonAdapter(moshi: Moshi) : JsonAdapter<AnnualEvent>() {
    /**
     * The when branches 0 to 3 in fromJson follow this key order. Reordering the keys means
     * renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "type", "name", "date")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "type")
    /**
     * This one adapter reads and writes both name and date.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(AnnualEvent)"

    override fun fromJson(reader: JsonReader): AnnualEvent {
        reader.b()
        // Nullable locals catch absent keys: any field still null after the loop throws instead of
        // taking a default.
        var id: Long? = null
        var type: Int? = null
        var name: String? = null
        var date: String? = null
        while (reader.h()) {
            when (reader.T(options)) {
                -1 -> { reader.m0(); reader.v0() }
                // An explicit JSON null throws rather than being stored. If a key appears twice,
                // the later value overwrites the earlier one.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.B("id", "id", reader)
                1 -> type = intAdapter.fromJson(reader) ?: throw Util.B("type", "type", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.B("name", "name", reader)
                3 -> date = stringAdapter.fromJson(reader) ?: throw Util.B("date", "date", reader)
            }
        }
        reader.e()
        return AnnualEvent(
            id = id ?: throw Util.s("id", "id", reader),
            type = type ?: throw Util.s("type", "type", reader),
            name = name ?: throw Util.s("name", "name", reader),
            date = date ?: throw Util.s("date", "date", reader),
        )
    }

    override fun toJson(writer: JsonWriter, event: AnnualEvent?) {
        // A null event is rejected; per the message, wrap the adapter in nullSafe to allow it.
        event ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.c()
        // Output key order is always id, type, name, date.
        writer.u("id"); longAdapter.toJson(writer, event.id)
        writer.u("type"); intAdapter.toJson(writer, event.type)
        writer.u("name"); stringAdapter.toJson(writer, event.name)
        writer.u("date"); stringAdapter.toJson(writer, event.date)
        writer.l()
    }
}
