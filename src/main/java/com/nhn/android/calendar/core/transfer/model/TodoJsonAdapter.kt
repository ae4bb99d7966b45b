package com.nhn.android.calendar.core.transfer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TodoJsonAdapter(moshi: Moshi) : JsonAdapter<Todo>() {
    /**
     * The index of each name is what selectName returns. For example, "completeType" is at index
     * 7, so branch 7 stores it. Inserting a name shifts every later index and the when branches
     * with it.
     */
    private val options = JsonReader.Options.of(
        "id", "todoCalendarId", "todoGroupServerId", "todoServerId",
        "todoContent", "todoDescription", "endDate", "completeType", "colorGroupId",
        "createDateTime", "eTag"
    )
    private val longAdapter = moshi.adapter<Long>(
        Long::class.java, emptySet(), "id"
    )
    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "todoServerId"
    )
    /**
     * Shared by the two Int fields: completeType and colorGroupId.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.java, emptySet(), "completeType"
    )

    override fun fromJson(reader: JsonReader): Todo {
        // Each local starts as null, so that after the loop a key that never appeared can be told
        // apart from one that was read.
        var id: Long? = null
        var todoCalendarId: Long? = null
        var todoGroupServerId: Long? = null
        var todoServerId: String? = null
        var todoContent: String? = null
        var todoDescription: String? = null
        var endDate: String? = null
        var completeType: Int? = null
        var colorGroupId: Int? = null
        var createDateTime: String? = null
        var eTag: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Key order does not matter. An unmatched name gives -1, and both the name and its
            // value must be skipped because selectName did not consume the name. If a key appears
            // twice, the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null is rejected at once with unexpectedNull, naming the key,
                // instead of being left for the missing-property check.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> todoCalendarId =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "todoCalendarId", "todoCalendarId", reader
                    )
                2 -> todoGroupServerId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "todoGroupServerId", "todoGroupServerId", reader
                )
                3 -> todoServerId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "todoServerId",
                        "todoServerId",
                        reader
                    )
                4 -> todoContent =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "todoContent",
                        "todoContent",
                        reader
                    )
                5 -> todoDescription =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "todoDescription", "todoDescription", reader
                    )
                // endDate is kept as whatever string the JSON holds. No date format is checked
                // here.
                6 -> endDate =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "endDate",
                        "endDate",
                        reader
                    )
                7 -> completeType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "completeType", "completeType", reader
                )
                8 -> colorGroupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "colorGroupId", "colorGroupId", reader
                )
                9 -> createDateTime =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createDateTime", "createDateTime", reader
                    )
                10 -> eTag =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eTag",
                        "eTag",
                        reader
                    )
            }
        }
        // endObject comes first, so a missing key is only reported once the whole object has been
        // consumed.
        reader.endObject()
        // Each still-null local means its key was absent, and missingProperty is thrown for the
        // first such field in this order.
        return Todo(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            todoCalendarId = todoCalendarId
                ?: throw Util.missingProperty("todoCalendarId", "todoCalendarId", reader),
            todoGroupServerId = todoGroupServerId
                ?: throw Util.missingProperty("todoGroupServerId", "todoGroupServerId", reader),
            todoServerId = todoServerId
                ?: throw Util.missingProperty("todoServerId", "todoServerId", reader),
            todoContent = todoContent
                ?: throw Util.missingProperty("todoContent", "todoContent", reader),
            todoDescription = todoDescription
                ?: throw Util.missingProperty("todoDescription", "todoDescription", reader),
            endDate = endDate
                ?: throw Util.missingProperty("endDate", "endDate", reader),
            completeType = completeType
                ?: throw Util.missingProperty("completeType", "completeType", reader),
            colorGroupId = colorGroupId
                ?: throw Util.missingProperty("colorGroupId", "colorGroupId", reader),
            createDateTime = createDateTime
                ?: throw Util.missingProperty("createDateTime", "createDateTime", reader),
            eTag = eTag
                ?: throw Util.missingProperty("eTag", "eTag", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Todo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is always written, in option-table order, so the output can be read back by
        // fromJson without a missing-property failure.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("todoCalendarId")
        longAdapter.toJson(writer, value.todoCalendarId)
        writer.name("todoGroupServerId")
        longAdapter.toJson(writer, value.todoGroupServerId)
        writer.name("todoServerId")
        stringAdapter.toJson(writer, value.todoServerId)
        writer.name("todoContent")
        stringAdapter.toJson(writer, value.todoContent)
        writer.name("todoDescription")
        stringAdapter.toJson(writer, value.todoDescription)
        writer.name("endDate")
        stringAdapter.toJson(writer, value.endDate)
        writer.name("completeType")
        intAdapter.toJson(writer, value.completeType)
        writer.name("colorGroupId")
        intAdapter.toJson(writer, value.colorGroupId)
        writer.name("createDateTime")
        stringAdapter.toJson(writer, value.createDateTime)
        writer.name("eTag")
        stringAdapter.toJson(writer, value.eTag)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(26) {
            append("GeneratedJsonAdapter(")
            append("Todo")
            append(')')
        }
    }
}
