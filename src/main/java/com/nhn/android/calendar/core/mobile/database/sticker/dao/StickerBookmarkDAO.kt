/*
 * Stores and reads sticker bookmarks in the "stickerBookmark" table through the BaseDAO helpers,
 * keyed by sticker id. Each save stamps the row with a formatted local timestamp. The list read
 * returns every bookmark newest first, so the stamp written on save decides where a bookmark
 * appears. Removal and single lookup share one equality condition on the sticker id column, built
 * from the id's decimal text.
 */
package com.nhn.android.calendar.core.mobile.database.sticker.dao

import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport
import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.mobile.database.sticker.model.StickerBookmark
import com.nhn.android.calendar.core.mobile.database.sticker.model.converter.StickerBookmarkConverter
import com.nhn.android.calendar.core.mobile.database.sticker.schema.StickerHistorySchema
import com.nhn.android.calendar.legacy.model.db.SortOrder

import java.util.ArrayList

class StickerBookmarkDAO(repository: AppDatabase) : BaseDAO(repository) {

    override fun getTableName(): String {
        return "stickerBookmark"
    }

    /**
     * Inserts a new row without first checking for an existing bookmark of the same sticker. The
     * stamp is the current local time plus one nanosecond, formatted as ISO date-time, and the
     * result is whatever insert returns.
     */
    fun saveBookmark(stickerId: Int): Long {
        val bookmark = StickerBookmark()
        bookmark.stickerId = stickerId
        val localDateTime = LocalDateTimeSupport.now().plusNanos(1)
        bookmark.lastUpdateDatetime = localDateTime.format(DateTimeFormatters.isoDateTime)
        return insert(bookmark)
    }

    fun removeByStickerId(stickerId: Int): Long {
        // The Int is widened to Long only to fit the helper, so 42 still becomes the condition
        // text "42".
        val conditionVariables = buildStickerIdCondition(stickerId.toLong())
        return deleteRows(conditionVariables).toLong()
    }

    /**
     * The id is parsed with toInt, so text such as "abc" throws NumberFormatException before any
     * delete runs.
     */
    fun removeByStickerIdString(stickerId: String): Long {
        return removeByStickerId(stickerId.toInt())
    }

    /**
     * There is no filter and no limit, so every bookmark comes back, with the latest
     * lastUpdateDatetime first.
     */
    fun getAllBookmarks(): ArrayList<StickerBookmark> {
        val conditionVariables = ConditionVariables.Builder().orderBy(
            StickerHistorySchema.Column.LASTUPDATE_DATETIME,
            SortOrder.DESC
        ).build()
        return queryForList(StickerBookmarkConverter(), null, conditionVariables)
    }

    /**
     * Returns null when no bookmark row has this sticker id.
     */
    fun getBookmark(stickerId: Int): StickerBookmark? {
        val conditionVariables =
            ConditionVariables.Builder().whereEqual(StickerHistorySchema.Column.STICKER_ID, stickerId.toString()).build()
        return queryForObject(StickerBookmarkConverter(), null, conditionVariables)
    }

    private fun buildStickerIdCondition(stickerId: Long): ConditionVariables {
        return ConditionVariables.Builder()
            .whereEqual(StickerHistorySchema.Column.STICKER_ID, stickerId.toString())
            .build()
    }
}
