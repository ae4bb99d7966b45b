/*
 * Converts a LocalAlarmHistory to and from a JSON object with the seven keys key, type, data,
 * time, ticker, title and body. Only three value adapters are fetched from Moshi, one each for
 * Long, Int and String, and each is reused for every property of its type. fromJson gathers values
 * into nullable locals in whatever order the keys arrive and constructs the record once the object
 * is closed. toJson writes all seven keys in declaration order.
 */
package com.nhn.android.calendar.core.transfer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocalAlarmHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<LocalAlarmHistory>() {
    /**
     * selectName maps these names to indices 0 to 6, which pick the branches in fromJson, so
     * reordering these names means reordering the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key",
        "type",
        "data",
        "time",
        "ticker",
        "title",
        "body"
    )

    /**
     * Serves both key and time.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "key")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "type")

    /**
     * Serves data, ticker, title and body.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): LocalAlarmHistory {
        var `key`: Long? = null
        var `type`: Int? = null
        var `data`: String? = null
        var `time`: Long? = null
        var `ticker`: String? = null
        var `title`: String? = null
        var `body`: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an unknown key returns -1 and is
            // skipped along with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Any present key whose value is JSON null aborts parsing immediately rather than
                // falling back to a default.
                0 -> `key` = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> `type` = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> `data` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                3 -> `time` = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                4 -> `ticker` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticker", "ticker", reader)
                5 -> `title` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                6 -> `body` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
            }
        }
        reader.endObject()
        // A key that never appeared is still null and is reported as missing here, so all seven
        // keys are mandatory, e.g. an object lacking ticker fails even if the rest are valid.
        return LocalAlarmHistory(
            `key` = `key` ?: throw Util.missingProperty("key", "key", reader),
            `type` = `type` ?: throw Util.missingProperty("type", "type", reader),
            `data` = `data` ?: throw Util.missingProperty("data_", "data", reader),
            `time` = `time` ?: throw Util.missingProperty("time", "time", reader),
            `ticker` = `ticker` ?: throw Util.missingProperty("ticker", "ticker", reader),
            `title` = `title` ?: throw Util.missingProperty("title", "title", reader),
            `body` = `body` ?: throw Util.missingProperty("body", "body", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LocalAlarmHistory?) {
        // A null input throws, so use nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        longAdapter.toJson(writer, value_.key)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("data")
        stringAdapter.toJson(writer, value_.data)
        writer.name("time")
        longAdapter.toJson(writer, value_.time)
        writer.name("ticker")
        stringAdapter.toJson(writer, value_.ticker)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.endObject()
    }

    /**
     * 39 is the length of GeneratedJsonAdapter(LocalAlarmHistory): 21 + 17 + 1 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("LocalAlarmHistory").append(')')
    }
}
