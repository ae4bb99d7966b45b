/*
 * Records which banners the user has blocked or dismissed, in the user database table
 * appBannerBlock. Writes go through applyBlock and dismiss, which build a main or side row and
 * hand it to upsert. Reads go through isBlocked for main banners and hasSideBanner for side
 * banners. A main row either has block type BLOCK, which isBlocked always reports as blocked, or
 * carries a skipDate that isExpired checks against today.
 */
package com.nhn.android.calendar.db.dao

import androidx.annotation.VisibleForTesting
import com.nhn.android.calendar.common.banner.BannerBlockOption
import com.nhn.android.calendar.db.ContentRepository
import com.nhn.android.calendar.db.model.AppBannerBlock
import com.nhn.android.calendar.db.model.BannerType
import com.nhn.android.calendar.db.model.BlockType
import com.nhn.android.calendar.db.schema.AppBannerBlockSchema
import com.nhn.android.calendar.support.date.Datetime

class AppBannerBlockDAO : BaseDAO(ContentRepository.DbType.USER) {

    /**
     * Looks up a row by key alone, ignoring banner type, and returns the first match. It returns
     * null when the cursor is null or has no rows.
     */
    private fun findByKey(key: String): AppBannerBlock? {
        val selection = "${AppBannerBlockSchema.Column.KEY.columnName} = ?"
        val selectionArgs = arrayOf(key)

        return query(null, selection, selectionArgs, null).use {
            if (it != null && it.moveToFirst()) {
                AppBannerBlock.converter.populate(it)
            } else {
                null
            }
        }
    }

    /**
     * Both the existence check and the update match on key only, so a write replaces whatever row
     * already holds the key, whether it is a main or a side row.
     */
    private fun upsert(appBannerBlock: AppBannerBlock) {
        if (findByKey(appBannerBlock.key) != null) {
            val whereClause = "${AppBannerBlockSchema.Column.KEY.columnName} = ?"
            val whereArgs = arrayOf(appBannerBlock.key)
            update(appBannerBlock.toContentValues(), whereClause, whereArgs)
        } else {
            insertModel(appBannerBlock)
        }
    }

    /**
     * Returns false when no main row exists for the key and true for a BLOCK row. Any other row
     * counts as blocked only while today is on or before its skipDate.
     */
    fun isBlocked(key: String, today: Datetime = Datetime.today()): Boolean {
        val selection =
            "${AppBannerBlockSchema.Column.KEY.columnName} = ? AND ${AppBannerBlockSchema.Column.BANNER_TYPE.columnName} = ?"
        val selectionArgs = arrayOf(key, BannerType.MAIN.ordinal.toString())

        return query(null, selection, selectionArgs, null).use {
            if (it != null && it.moveToFirst()) {
                AppBannerBlock.converter.populate(it)
            } else {
                null
            }
        }?.let {
            if (it.blockType == BlockType.BLOCK) {
                true
            } else {
                isExpired(it.skipDate, today)
            }
        } ?: false
    }

    /**
     * Only checks that at least one side row exists for the key; dismiss is the method that writes
     * such a row.
     */
    fun hasSideBanner(key: String): Boolean {

        val selection =
            "${AppBannerBlockSchema.Column.KEY.columnName} = ? AND ${AppBannerBlockSchema.Column.BANNER_TYPE.columnName} = ?"
        val selectionArgs = arrayOf(key, BannerType.SIDE.ordinal.toString())

        return query(null, selection, selectionArgs, null).use {
            it.count > 0
        }
    }

    /**
     * Returns true while today is on or before skipDate, which means the skip window is still
     * running; a null skipDate gives false. Example: with skipDate the 12th, today the 12th gives
     * true and today the 13th gives false.
     */
    @VisibleForTesting
    fun isExpired(skipDate: Datetime?, today: Datetime = Datetime.today()): Boolean {
        if (skipDate == null) {
            return false
        }

        return today.isNotAfter(skipDate)
    }

    private fun blockPermanently(key: String) {
        upsert(
            AppBannerBlock.createMainBlock(
                key = key
            )
        )
    }

    // Today counts as the first blocked day.
    private fun blockForDays(key: String, day: Int, today: Datetime = Datetime.today()) {
        // skipDate is today plus (day - 1). For day 3 starting on the 10th it is the 12th, so
        // isBlocked reports true on the 10th, 11th and 12th and false from the 13th.
        upsert(
            AppBannerBlock.createMainBlock(
                key = key,
                skipDate = today.plusDays(day - 1)
            )
        )
    }

    /**
     * ONCE stores a main row with only the key set; every other option becomes a dated skip
     * lasting skipDay days.
     */
    fun applyBlock(key: String, blockOption: BannerBlockOption, today: Datetime = Datetime.today()) {
        when (blockOption) {
            BannerBlockOption.ONCE -> blockPermanently(key)
            else -> blockForDays(key, blockOption.skipDay, today)
        }
    }

    fun dismiss(key: String) {
        upsert(
            AppBannerBlock.createSideBlock(
                key = key
            )
        )
    }

    override fun getTableName(): String {
        return "appBannerBlock"
    }
}
