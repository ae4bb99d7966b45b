/*
 * Holds a list of LocalDate months that stays in ascending date order from construction on, so
 * every accessor and mapAsync sees the oldest month first.
 */
package com.nhn.android.calendar.core.mobile.domain.diary.model

import com.nhn.android.calendar.legacy.model.db.diary.Diary
import kotlinx.coroutines.Deferred
import java.time.LocalDate

data class LoadRequestTargetMonths(
    private var targetMonths: List<LocalDate>,
) {
    /**
     * Sorting runs in init, so both the constructor and data-class copy leave the list ordered;
     * for example, March then January becomes January then March.
     */
    init {
        sortTargetMonths()
    }

    private fun sortTargetMonths() {
        targetMonths = targetMonths.sortedBy { it.toEpochDay() }
    }

    fun forEachMonth(action: (LocalDate) -> Unit) {
        targetMonths.forEach { action(it) }
    }

    /**
     * Returns null instead of throwing when the index is negative or past the end.
     */
    fun getMonthAt(index: Int): LocalDate? {
        return targetMonths.getOrNull(index)
    }

    fun getMonths(): List<LocalDate> = targetMonths

    fun hasMonths(): Boolean = targetMonths.isNotEmpty()

    /**
     * Calls transform once per month in sorted order, so each Deferred in the result sits at the
     * same index as its month in getMonthAt.
     */
    fun mapAsync(transform: (LocalDate) -> Deferred<List<Diary>>): List<Deferred<List<Diary>>> =
        targetMonths.map {
            transform(it)
        }
}
