/*
 * Holds a list of month dates kept in ascending order and hands them out by index, by iteration,
 * or as one asynchronous diary load per month.
 */
package com.nhn.android.calendar.feature.diary.home.month.ui.model

import com.nhn.android.calendar.legacy.model.db.diary.Diary
import kotlinx.coroutines.Deferred
import java.time.LocalDate

/**
 * 로드를 요청할 월 날짜 목록 (날짜순으로 정렬됨)
 */
data class LoadRequestTargetMonths(
    private var targetMonths: List<LocalDate>,
) {

    /**
     * Sorting on construction means every accessor below sees ascending order, so position 0 is
     * the earliest month.
     */
    init {
        sortMonths()
    }

    private fun sortMonths() {
        targetMonths = targetMonths.sortedBy { it.toEpochDay() }
    }

    val months: List<LocalDate>
        get() = targetMonths

    fun forEachMonth(action: (LocalDate) -> Unit) {
        targetMonths.forEach { action(it) }
    }

    fun getMonth(position: Int): LocalDate? {
        return targetMonths.getOrNull(position)
    }

    fun hasMonths(): Boolean {
        return targetMonths.isNotEmpty()
    }

    /**
     * Returns the Deferred handles in the same ascending month order; no months yields an empty
     * list.
     */
    fun requestMonths(
        callback: (month: LocalDate) -> Deferred<List<Diary>>,
    ): List<Deferred<List<Diary>>> {
        return targetMonths.map { month ->
            callback(month)
        }
    }
}
