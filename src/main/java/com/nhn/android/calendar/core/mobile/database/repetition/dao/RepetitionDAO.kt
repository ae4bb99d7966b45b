/*
 * Reads and writes repetition rules in the repetition table, keyed by EVENT_ID. Every lookup, save
 * and delete goes through the same event id condition. Reads are converted by RepetitionConverter,
 * except getCursorByEventId, which returns the raw cursor.
 */
package com.nhn.android.calendar.core.mobile.database.repetition.dao

import android.database.Cursor

import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.repetition.model.converter.RepetitionConverter
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition
import com.nhn.android.calendar.legacy.model.db.repetition.RepetitionSchema

/**
 * 일정 반복설정 data access object 입니다.
 */
class RepetitionDAO(repository: AppDatabase) : BaseDAO(repository) {

    /**
     * The id is compared as its decimal string, so eventId 42 becomes "42".
     */
    private fun eventIdCondition(eventId: Long): ConditionVariables {
        return ConditionVariables.Builder()
            .whereEqual(RepetitionSchema.Column.EVENT_ID, eventId.toString())
            .build()
    }

    fun insertRepetition(repetition: Repetition): Long {
        return insert(repetition)
    }

    fun getByEventId(eventId: Long): Repetition? {
        return queryForObject(RepetitionConverter(), null, eventIdCondition(eventId))
    }

    /**
     * emptyCondition applies no filter, so every repetition row is read.
     */
    fun getAll(): ArrayList<Repetition> {
        return queryForList(converter = RepetitionConverter(), columns = null, condition = ConditionVariables.emptyCondition())
    }

    fun getListByEventId(eventId: Long): ArrayList<Repetition> {
        return queryForList(converter = RepetitionConverter(), columns = null, condition = eventIdCondition(eventId))
    }

    /**
     * The caller owns the returned Cursor and must close it.
     */
    fun getCursorByEventId(eventId: Long): Cursor {
        return query(columns = null, condition = eventIdCondition(eventId))
    }

    /**
     * The two-argument upsert call below is BaseDAO's, not a recursive call to this overload. A
     * null repetition throws before any database work, and the result is widened to Long.
     */
    fun upsert(repetition: Repetition?): Long {
        if (repetition == null) throw NullPointerException("repetition is null")
        return upsert(repetition, eventIdCondition(repetition.eventId)).toLong()
    }

    fun deleteByEventId(eventId: Long): Int {
        return deleteRows(eventIdCondition(eventId))
    }

    override fun getTableName(): String {
        return "repetition"
    }
}
