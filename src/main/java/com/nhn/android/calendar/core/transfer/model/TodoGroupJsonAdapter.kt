package com.nhn.android.calendar.core.transfer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TodoGroupJsonAdapter(moshi: Moshi) : JsonAdapter<TodoGroup>() {
    /**
     * The position of each name here is the index selectName returns, so the numbered when
     * branches in fromJson must follow this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "groupServerId", "todoCalendarId", "todoGroupName",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "groupServerId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "todoGroupName"
    )

    override fun fromJson(reader: JsonReader): TodoGroup {
        var groupServerId: Long? = null
        var todoCalendarId: Long? = null
        var todoGroupName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order. An unknown name gives -1 and is skipped with its
            // value, because selectName leaves an unmatched name unconsumed. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> groupServerId =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "groupServerId", "groupServerId", reader
                    )
                1 -> todoCalendarId =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "todoCalendarId", "todoCalendarId", reader
                    )
                2 -> todoGroupName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "todoGroupName",
                        "todoGroupName",
                        reader
                    )
            }
        }
        reader.endObject()
        // Absence is checked only after the whole object has been read, so a missing key is
        // reported through missingProperty rather than surfacing as a null field.
        return TodoGroup(
            groupServerId = groupServerId
                ?: throw Util.missingProperty("groupServerId", "groupServerId", reader),
            todoCalendarId = todoCalendarId
                ?: throw Util.missingProperty("todoCalendarId", "todoCalendarId", reader),
            todoGroupName = todoGroupName
                ?: throw Util.missingProperty("todoGroupName", "todoGroupName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TodoGroup?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groupServerId")
        longAdapter.toJson(writer, value.groupServerId)
        writer.name("todoCalendarId")
        longAdapter.toJson(writer, value.todoCalendarId)
        writer.name("todoGroupName")
        stringAdapter.toJson(writer, value.todoGroupName)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(31) {
            append("GeneratedJsonAdapter(")
            append("TodoGroup")
            append(')')
        }
    }
}
