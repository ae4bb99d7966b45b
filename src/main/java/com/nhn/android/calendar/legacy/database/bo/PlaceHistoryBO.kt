/*
 * Keeps a recent-places history keyed by place code. Saving updates the existing row for a known
 * code or inserts a new one, and reads return at most five recent places.
 */
package com.nhn.android.calendar.legacy.database.bo

import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.place.model.Place

class PlaceHistoryBO {
    private val placeHistoryDAO = DatabaseFactory.placeHistoryDAO()

    companion object {
        private const val MAX_HISTORY_SIZE = 5
    }

    private fun existsInHistory(place: Place): Boolean {
        // A place without a code fails here with IllegalStateException, so savePlace cannot store
        // a place that has no code.
        val code = checkNotNull(place.code) { "장소 기록 code가 없습니다. name=${place.name}" }

        return placeHistoryDAO.getByCode(code) != null
    }

    fun getRecentPlaces(): List<Place> {
        return placeHistoryDAO.getRecent(MAX_HISTORY_SIZE)
    }

    fun savePlace(place: Place): Long {
        return if (existsInHistory(place)) {
            placeHistoryDAO.saveByCode(place)
        } else {
            placeHistoryDAO.insert(place)
        }
    }
}
