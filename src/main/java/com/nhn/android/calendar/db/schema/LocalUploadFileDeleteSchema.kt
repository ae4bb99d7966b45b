/*
 * Declares the localUploadFileDelete table read by LocalUploadFileDeleteConverter. Its column
 * properties are internal vals named columnName, dataType and extras, rather than the column, type
 * and extra used by the other schemas.
 */
package com.nhn.android.calendar.db.schema

internal class LocalUploadFileDeleteSchema : DatabaseSchema<LocalUploadFileDeleteSchema.Column>() {

    companion object {
        const val TABLE_NAME = "localUploadFileDelete"
    }

    override fun getTableName(): String {
        return TABLE_NAME
    }

    override fun getColumns(): Array<Column> {
        return Column.values()
    }

    enum class Column(
            internal val columnName: String,
            internal val dataType: Type,
            internal vararg val extras: String
    ) : ColumnDefinition {
        /**
         * fileUri is the primary key and fileUUID must also be unique, so a row is rejected if
         * either value repeats. Both must be non-null.
         */
        FILE_URI("fileUri", Type.TEXT, "PRIMARY KEY", "NOT NULL"),
        FILE_UUID("fileUUID", Type.TEXT, "UNIQUE", "NOT NULL"),
        FILE_NAME("fileName", Type.TEXT),
        CALENDAR_ID("calendarId", Type.TEXT),
        OWNER_ID("ownerId", Type.TEXT),
        /**
         * deleted is an INTEGER flag with no default, which the converter turns into a Boolean.
         */
        DELETED("deleted", Type.INTEGER);

        override fun getColumnName(): String {
            return columnName
        }

        override fun getDataType(): Type {
            return dataType
        }

        override fun getExtras(): Array<out String> {
            return extras
        }
    }
}
