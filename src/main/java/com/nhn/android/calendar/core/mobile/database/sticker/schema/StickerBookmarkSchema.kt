/*
 * Declares the stickerBookmark table, with an integer stickerId primary key and a numeric
 * lastUpdateDatetime; the enum order fixes each column's position.
 */
package com.nhn.android.calendar.core.mobile.database.sticker.schema

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema

class StickerBookmarkSchema : DatabaseSchema<StickerBookmarkSchema.Column>() {

    /**
     * Declaration order sets each ordinal, and StickerBookmarkConverter uses that ordinal as the
     * cursor index, so reordering the entries would change which column each read gets.
     */
    enum class Column(val column: String, val type: Type, private vararg val extra: String) : ColumnDefinition {
        STICKER_ID("stickerId", Type.INTEGER, "PRIMARY KEY"),
        LASTUPDATE_DATETIME("lastUpdateDatetime", Type.NUMERIC),

        ;

        override val columnName: String get() = column
        override val dataType: Type get() = type
        override val extras: Array<String> get() = arrayOf(*extra)
    }

    companion object {
        const val TABLE_NAME = "stickerBookmark"
    }

    override val tableName: String get() = "stickerBookmark"
    override val columns: Array<Column> get() = Column.entries.toTypedArray()
}
