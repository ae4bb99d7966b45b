/*
 * Keeps a per-sticker usage history in "stickerHistory", and saveHistory keeps one row per sticker
 * id. Each save either inserts a row or refreshes the existing row's timestamp. getRecentHistories
 * reads rows newest timestamp first, up to a count, so the most recently saved stickers come
 * first. Removal, lookup and update all share one equality condition on the sticker id column.
 */
package com.nhn.android.calendar.core.mobile.database.sticker.dao

import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport
import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.mobile.database.sticker.model.StickerHistory
import com.nhn.android.calendar.core.mobile.database.sticker.model.converter.StickerHistoryConverter
import com.nhn.android.calendar.core.mobile.database.sticker.schema.StickerHistorySchema
import com.nhn.android.calendar.legacy.model.db.SortOrder

import java.util.ArrayList

class StickerHistoryDAO(repository: AppDatabase) : BaseDAO(repository) {

    override fun getTableName(): String {
        return "stickerHistory"
    }

    /**
     * For example, count 3 with five rows returns the three rows with the latest
     * LASTUPDATE_DATETIME values, in descending order.
     */
    fun getRecentHistories(count: Int): ArrayList<StickerHistory> {
        val conditionVariables = ConditionVariables.Builder().orderBy(
            StickerHistorySchema.Column.LASTUPDATE_DATETIME,
            SortOrder.DESC
        ).setCount(count).build()
        return queryForList(StickerHistoryConverter(), null, conditionVariables)
    }

    fun removeByStickerId(stickerId: Int): Long {
        val conditionVariables = buildStickerIdCondition(stickerId)
        return deleteRows(conditionVariables).toLong()
    }

    /**
     * toInt throws NumberFormatException for text that is not a decimal Int.
     */
    fun removeByStickerIdString(stickerId: String): Long {
        return removeByStickerId(stickerId.toInt())
    }

    fun getHistory(stickerId: Int): StickerHistory? {
        val conditionVariables = buildStickerIdCondition(stickerId)
        return queryForObject(StickerHistoryConverter(), null, conditionVariables)
    }

    /**
     * Looks the sticker up first so that it keeps a single row. A missing id is inserted with the
     * current time plus one nanosecond, and an existing row gets only its timestamp rewritten.
     * Returns insert's result in the first case and the updated row count as a Long in the second.
     */
    fun saveHistory(stickerId: Int): Long {
        var history = getHistory(stickerId)
        if (history == null) {
            history = StickerHistory()
            history.stickerId = stickerId
            val localDateTime = LocalDateTimeSupport.now().plusNanos(1)
            history.lastUpdateDatetime = localDateTime.format(DateTimeFormatters.isoDateTime)
            val result = insert(history)
            return result
        } else {
            // The update branch uses the plain current time, without the extra nanosecond.
            val localDateTime = LocalDateTimeSupport.now()
            history.lastUpdateDatetime = localDateTime.format(DateTimeFormatters.isoDateTime)
            val conditionVariables = buildStickerIdCondition(stickerId)
            val result = updateRows(history, conditionVariables)
            return result.toLong()
        }
    }

    private fun buildStickerIdCondition(stickerId: Int): ConditionVariables {
        return ConditionVariables.Builder()
            .whereEqual(StickerHistorySchema.Column.STICKER_ID, stickerId.toString())
            .build()
    }
}
