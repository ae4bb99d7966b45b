package com.nhn.android.calendar.core.mobile.database.todo.schema

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema

class TodoRepetitionSchema : DatabaseSchema<TodoRepetitionSchema.Column>() {

    companion object {
        const val TABLE_NAME = "todoRepetition"
    }

    override val tableName: String get() = TABLE_NAME

    override val columns: Array<Column> get() = Column.values()

    enum class Column(
        private val column: String,
        private val type: DatabaseSchema.Type,
        private vararg val extra: String
    ) : DatabaseSchema.ColumnDefinition {
        TODO_ID("todoId", DatabaseSchema.Type.INTEGER, "PRIMARY KEY"),
        RRULE("rrule", DatabaseSchema.Type.TEXT);

        override val columnName: String get() = column

        override val dataType: DatabaseSchema.Type get() = type

        // The spread builds a new array on each call, so callers cannot change the enum's stored
        // extras.
        override val extras: Array<String> get() = arrayOf(*extra)
    }
}
