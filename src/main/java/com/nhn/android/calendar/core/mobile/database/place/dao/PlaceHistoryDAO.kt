/*
 * Stores and reads places the user has picked in the placeHistory table, with the code column as
 * the key for both lookups and saves. Place.toContentValues stamps UPDATED_AT with the current
 * time, and getRecent sorts on that column, newest first.
 */
package com.nhn.android.calendar.core.mobile.database.place.dao

import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.place.model.Place
import com.nhn.android.calendar.core.mobile.database.place.model.converter.PlaceHistoryConverter
import com.nhn.android.calendar.core.mobile.database.place.schema.PlaceHistorySchema
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.legacy.model.db.SortOrder

class PlaceHistoryDAO(repository: AppDatabase) : BaseDAO(repository) {

    private fun codeCondition(code: String): ConditionVariables {
        return ConditionVariables.Builder()
            .whereEqual(PlaceHistorySchema.Column.CODE, code)
            .build()
    }

    /**
     * Reads the row whose code equals the argument through PlaceHistoryConverter; the result is
     * nullable.
     */
    fun getByCode(code: String): Place? {
        return queryForObject(converter = PlaceHistoryConverter(), columns = null, condition = codeCondition(code))
    }

    /**
     * count caps the result size, so count 5 gives at most the five rows with the largest
     * UPDATED_AT.
     */
    fun getRecent(count: Int): List<Place> {
        val conditionVariables = ConditionVariables.Builder()
            .orderBy(PlaceHistorySchema.Column.UPDATED_AT, SortOrder.DESC)
            .setCount(count)
            .build()
        return queryForList(converter = PlaceHistoryConverter(), columns = null, condition = conditionVariables)
    }

    /**
     * code를 기준으로 저장
     */
    fun saveByCode(place: Place): Long {
        // Throws with the place name in the message when code is null, because code is the only
        // key the save can match on.
        val code = place.code ?: throw NullPointerException("장소 기록 code가 없습니다. name=${place.name}")
        return upsert(place, codeCondition(code)).toLong()
    }

    override fun getTableName(): String = "placeHistory"
}
