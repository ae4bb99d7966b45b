/*
 * Persists the calendar ids left unselected in the album as one comma-joined string, in a
 * preferences file whose name is fixed per signed-in user when the instance is built; the getter
 * and flow parse it back into a set.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AlbumPreference(context: Context) : BasePreferences(context, BasePreferences.createUserPrefsName()) {

    fun getUnselectedCalendarIds(): Set<Long> {
        return parseCalendarIds(getString(KEY_UNSELECTED_CALENDAR_IDS, EMPTY_VALUE))
    }

    fun getUnselectedCalendarIdsFlow(): Flow<Set<Long>> {
        return observe(KEY_UNSELECTED_CALENDAR_IDS, EMPTY_VALUE).map(::parseCalendarIds)
    }

    fun setUnselectedCalendarIds(calendarIds: Set<Long>) {
        // A set {3, 7} is stored as "3,7" and an empty set as an empty string.
        putString(KEY_UNSELECTED_CALENDAR_IDS, calendarIds.joinToString(SEPARATOR))
    }

    /**
     * Pieces that are not numbers are dropped, so the empty string yields an empty set instead of
     * failing.
     */
    private fun parseCalendarIds(value: String): Set<Long> {
        return value.split(SEPARATOR)
            .mapNotNull { it.toLongOrNull() }
            .toSet()
    }

    private companion object {
        const val KEY_UNSELECTED_CALENDAR_IDS = "albumUnselectedCalendarIds"
        const val SEPARATOR = ","
        const val EMPTY_VALUE = ""
    }
}
