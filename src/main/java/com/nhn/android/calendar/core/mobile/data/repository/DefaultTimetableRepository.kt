/*
 * Adapts TimetableDAO rows and TimetablePreference to the TimetableResource model used by the
 * domain layer. Rows are converted in both directions through toTimetableResource and toTimetable
 * in DefaultTimetableRepositoryKt. Reads, counts and saves all go to the DAO. Only the enabled
 * flag goes to the preference store, through a suspend call. A missing row surfaces as null, both
 * from the observed flow and from direct lookup.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.mobile.database.timetable.TimetableDAO
import com.nhn.android.calendar.core.mobile.datastore.TimetablePreference
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TimetableRepository
import com.nhn.android.calendar.core.mobile.model.timetable.TimetableResource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DefaultTimetableRepository @Inject constructor(
    private val timetableDAO: TimetableDAO,
    private val timetablePreference: TimetablePreference,
) : TimetableRepository {

    override fun countTimetables(timetableId: Long): Int {
        // Yields only 0 or 1: whether a row with this id exists, not how many.
        return if (timetableDAO.findById(timetableId) != null) 1 else 0
    }

    override suspend fun updateTimetableVisibility(visibility: Boolean) {
        timetablePreference.setTimetableEnabled(visibility)
    }

    override fun getTimetableCount(): Int {
        // Counts all timetables, unlike countTimetables, which checks a single id.
        return timetableDAO.count()
    }

    override fun observeTimetables(timetableId: Long): Flow<TimetableResource?> {
        // Each emission is converted separately; a null emission, meaning no such row, stays null.
        return timetableDAO.observeById(timetableId)
            .map { it?.let { DefaultTimetableRepositoryKt.toTimetableResource(it) } }
    }

    override fun saveTimetable(timetableResource: TimetableResource): Int {
        // Returns the Int reported by the DAO update unchanged.
        return timetableDAO.update(DefaultTimetableRepositoryKt.toTimetable(timetableResource))
    }

    override fun findTimetableById(timetableId: Long): TimetableResource? {
        return timetableDAO.findById(timetableId)?.let { DefaultTimetableRepositoryKt.toTimetableResource(it) }
    }
}
