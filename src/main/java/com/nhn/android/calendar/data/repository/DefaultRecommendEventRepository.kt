/*
 * Supplies recommended-event search results and their display model. queryEvents runs the SQL and
 * arguments already prepared in a RecommendEventQuery through the event DAO and maps each row with
 * RecommendEvent.fromCursor. makeBindModel passes the start date and chosen event to
 * RecommendEventFilter. The two calls keep no state and can be made in any order.
 */
package com.nhn.android.calendar.data.repository

import android.database.Cursor
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO
import com.nhn.android.calendar.domain.event.recommend.MakeRecommendBindModelData
import com.nhn.android.calendar.domain.event.recommend.RecommendEventRepository
import com.nhn.android.calendar.feature.detail.recommend.logic.RecommendEventFilter
import com.nhn.android.calendar.feature.detail.recommend.logic.RecommendEventQuery
import com.nhn.android.calendar.feature.detail.recommend.ui.RecommendEvent
import com.nhn.android.calendar.feature.detail.recommend.ui.RecommendEventBindModel
import javax.inject.Inject

class DefaultRecommendEventRepository @Inject constructor(
    private val eventDao: EventDAO,
) : RecommendEventRepository {

    override fun makeBindModel(bindModelData: MakeRecommendBindModelData): RecommendEventBindModel {
        return RecommendEventFilter.createBindModel(bindModelData.startDate, bindModelData.recommendEvent)
    }

    override fun queryEvents(query: RecommendEventQuery): List<RecommendEvent> {
        // An empty keyword short-circuits to an empty list, so the database is never hit, whatever
        // query.sql contains.
        if (query.keyword.isEmpty()) return emptyList()

        val cursor: Cursor? = eventDao.rawQueryWithArgs(
            query.sql,
            query.args,
        )
        // use closes the cursor even if row mapping throws. A null cursor produces an empty list
        // instead of an error.
        return cursor.use {
            val recommendEvents = ArrayList<RecommendEvent>()
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // The keyword is passed along with each row so every result is built against
                    // the same search text.
                    recommendEvents.add(RecommendEvent.fromCursor(cursor, query.keyword))
                } while (cursor.moveToNext())
            }
            recommendEvents
        }
    }
}
