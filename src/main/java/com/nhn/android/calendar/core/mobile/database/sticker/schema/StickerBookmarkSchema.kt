package com.nhn.android.calendar.core.mobile.database.sticker.schema

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema

class StickerBookmarkSchema : DatabaseSchema<StickerBookmarkSchema.Column>() {

    /**
     * Declaration order sets each ordinal, which the converter uses as the cursor index; reorder
     * or insert entries only together with it.
     */
    enum class Column(val column: String, val type: Type, private vararg val extra: String) : ColumnDefinition {
        STICKER_ID("stickerId", Type.INTEGER, "PRIMARY KEY"),
        LASTUPDATE_DATETIME("lastUpdateDatetime", Type.NUMERIC),

        ;

        override fun getColumnName(): String = column
        override fun getDataType(): Type = type
        override fun getExtras(): Array<out String> = extra.copyOf()
    }

    companion object {
        const val TABLE_NAME = "stickerBookmark"
    }

    /**
     * Must stay equal to TABLE_NAME.
     */
    override fun getTableName() = "stickerBookmark"
    override fun getColumns(): Array<Column> = Column.entries.toTypedArray()
}
