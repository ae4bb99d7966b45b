/*
 * Models a stored block record for an app banner and maps it to and from a database row. Both
 * enums are written by ordinal and read back through fromCode. The skip date is written as
 * compact-date text, with an empty string when there is no date. CONVERTER reverses this mapping.
 */
package com.nhn.android.calendar.db.model

import android.content.ContentValues
import android.database.Cursor

import com.nhn.android.calendar.db.model.converter.Converter
import com.nhn.android.calendar.db.schema.AppBannerBlockSchema
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.support.getIntByColumnName
import com.nhn.android.calendar.support.getStringByColumnName

data class AppBannerBlock(
    val key: String,
    val bannerType: BannerType,
    val blockType: BlockType,
    val skipDate: Datetime?,
) : DataModel {

    override fun toContentValues(): ContentValues {
        return ContentValues().apply {
            put(AppBannerBlockSchema.Column.KEY.columnName, key)
            // Ordinals are what get stored, so reordering the enum constants would change what
            // existing rows mean.
            put(AppBannerBlockSchema.Column.BANNER_TYPE.columnName, bannerType.ordinal)
            put(AppBannerBlockSchema.Column.BLOCK_TYPE.columnName, blockType.ordinal)
            put(AppBannerBlockSchema.Column.SKIP_DATE.columnName, skipDate?.formatCompactDate().orEmpty())
        }
    }

    companion object {
        fun createMainBlock(key: String, skipDate: Datetime? = null): AppBannerBlock {
            // Passing a skip date gives a SKIP block; leaving it null gives a plain BLOCK with no
            // date.
            return AppBannerBlock(key, BannerType.MAIN, if (skipDate == null) BlockType.BLOCK else BlockType.SKIP, skipDate)
        }

        fun createSideBlock(key: String): AppBannerBlock {
            return AppBannerBlock(key, BannerType.SIDE, BlockType.BLOCK, null)
        }

        val CONVERTER: Converter<AppBannerBlock> = object : Converter<AppBannerBlock> {
            override fun populate(cursor: Cursor): AppBannerBlock {
                val key = cursor.getStringByColumnName(AppBannerBlockSchema.Column.KEY.columnName)
                val bannerType = BannerType.fromCode(cursor.getIntByColumnName(AppBannerBlockSchema.Column.BANNER_TYPE.columnName))
                val blockType = BlockType.fromCode(cursor.getIntByColumnName(AppBannerBlockSchema.Column.BLOCK_TYPE.columnName))
                val skipDateString = cursor.getStringByColumnName(AppBannerBlockSchema.Column.SKIP_DATE.columnName)
                // Empty text, as written for a null skipDate, reads back as null. Any other text
                // is parsed as yyyyMMdd and moved to the start of that day.
                val skipDate = if (skipDateString.isNotEmpty()) Datetime(skipDateString, "yyyyMMdd").toStartOfDay() else null
                return AppBannerBlock(key, bannerType, blockType, skipDate)
            }
        }
    }
}
