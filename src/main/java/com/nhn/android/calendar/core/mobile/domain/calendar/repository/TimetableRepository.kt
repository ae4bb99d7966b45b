/*
 * Timetable contract: saving returns an Int, a lookup by id may return null, and observing a
 * timetable by id yields a Flow of nullable resources.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.repository

import com.nhn.android.calendar.core.mobile.model.timetable.TimetableResource
import kotlinx.coroutines.flow.Flow

interface TimetableRepository {
    fun saveTimetable(timetableResource: TimetableResource): Int

    fun findTimetableById(timetableId: Long): TimetableResource?

    suspend fun updateTimetableVisibility(visibility: Boolean)

    fun observeTimetables(timetableId: Long): Flow<TimetableResource?>

    fun getTimetableCount(): Int

    fun countTimetables(timetableId: Long): Int
}
