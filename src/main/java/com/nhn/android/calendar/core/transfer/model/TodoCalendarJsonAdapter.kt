package com.nhn.android.calendar.core.transfer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TodoCalendarJsonAdapter(moshi: Moshi) : JsonAdapter<TodoCalendar>() {

    /**
     * selectName returns index 0, 1 or 2, which maps to the when branches in fromJson, so this
     * order and those branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "todoCalendarId",
        "calendarColor",
        "calendarName"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "todoCalendarId"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "calendarColor"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "calendarName"
    )

    override fun fromJson(reader: JsonReader): TodoCalendar {
        var todoCalendarId: Long? = null
        var calendarColor: Int? = null
        // Null marks a key not yet seen. A repeated key overwrites the earlier value, so the last
        // one wins.
        var calendarName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For a key not listed in options, skip the name and the value so the reader
                    // stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> todoCalendarId =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "todoCalendarId",
                        "todoCalendarId",
                        reader
                    )
                1 -> calendarColor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "calendarColor",
                    "calendarColor",
                    reader
                )
                // calendarName is also required, so a JSON null throws here instead of being
                // stored.
                2 -> calendarName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "calendarName",
                    "calendarName",
                    reader
                )
            }
        }
        reader.endObject()
        return TodoCalendar(
            todoCalendarId = todoCalendarId ?: throw Util.missingProperty(
                "todoCalendarId",
                "todoCalendarId",
                reader
            ),
            calendarColor = calendarColor ?: throw Util.missingProperty(
                "calendarColor",
                "calendarColor",
                reader
            ),
            calendarName = calendarName ?: throw Util.missingProperty(
                "calendarName",
                "calendarName",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, `value`: TodoCalendar?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("todoCalendarId")
        longAdapter.toJson(writer, `value`.todoCalendarId)
        writer.name("calendarColor")
        intAdapter.toJson(writer, `value`.calendarColor)
        writer.name("calendarName")
        stringAdapter.toJson(writer, `value`.calendarName)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TodoCalendar").append(')') }
}
