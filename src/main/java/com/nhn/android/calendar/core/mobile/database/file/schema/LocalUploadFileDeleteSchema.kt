/*
 * Defines the localUploadFileDelete table of uploaded files, each keyed by its URI, with its UUID,
 * name, calendar and owner ids and a deleted flag.
 */
package com.nhn.android.calendar.core.mobile.database.file.schema

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema

class LocalUploadFileDeleteSchema : DatabaseSchema<LocalUploadFileDeleteSchema.Column>() {

    companion object {
        const val TABLE_NAME = "localUploadFileDelete"
    }

    override val tableName: String get() {
        return TABLE_NAME
    }

    override val columns: Array<Column> get() {
        return Column.values()
    }

    enum class Column(
            val column: String,
            val type: Type,
            vararg val extra: String
    ) : ColumnDefinition {
        /**
         * The URI is the primary key and the UUID is unique, so a plain insert that repeats either
         * one breaks a constraint.
         */
        FILE_URI("fileUri", Type.TEXT, "PRIMARY KEY", "NOT NULL"),
        FILE_UUID("fileUUID", Type.TEXT, "UNIQUE", "NOT NULL"),
        FILE_NAME("fileName", Type.TEXT),
        CALENDAR_ID("calendarId", Type.TEXT),
        OWNER_ID("ownerId", Type.TEXT),
        /**
         * Integer with no default: a row inserted without it holds null.
         */
        DELETED("deleted", Type.INTEGER);

        override val columnName: String get() {
            return column
        }

        override val dataType: Type get() {
            return type
        }

        override val extras: Array<String> get() {
            return arrayOf(*extra)
        }
    }
}
