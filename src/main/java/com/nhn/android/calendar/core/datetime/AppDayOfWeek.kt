/*
 * Keeps the user's first day of the week in a StateFlow, defaulting to Sunday, and converts days
 * to indexes and numbers for Sunday- or Monday-start layouts. Reading firstDayOfWeek before
 * setFirstDayOfWeek logs a message and records Sunday. lastDayOfWeek and indexFromFirstDay both
 * read it.
 */
package com.nhn.android.calendar.core.datetime

import java.time.DayOfWeek
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

object AppDayOfWeek {
    const val DAYS_IN_WEEK = 7

    private val firstDayOfWeekState: MutableStateFlow<DayOfWeek> =
        MutableStateFlow(DayOfWeek.SUNDAY)
    private val firstDayOfWeekFlow: StateFlow<DayOfWeek> = firstDayOfWeekState.asStateFlow()
    private var firstDaySet = false

    @JvmStatic
    fun setFirstDayOfWeek(dayOfWeek: DayOfWeek) {
        firstDayOfWeekState.value = dayOfWeek
        firstDaySet = true
    }

    @JvmStatic
    fun DayOfWeek.sundayStartIndex(): Int {
        return when (this) {
            DayOfWeek.SUNDAY -> 0
            else -> this.value
        }
    }

    @JvmStatic
    fun getDayOfWeekNum(dayOfWeek: DayOfWeek): Int {
        return when (dayOfWeek) {
            DayOfWeek.SUNDAY -> 1
            else -> dayOfWeek.value + 1
        }
    }

    val firstDayOfWeek: DayOfWeek
        get() {
            if (!firstDaySet) {
                Timber.d("AppDayOfWeek is used before setFirstDayOfWeek, so DayOfWeek.SUNDAY is used")
                setFirstDayOfWeek(DayOfWeek.SUNDAY)
            }
            return firstDayOfWeekFlow.value
        }

    val firstDayOfWeekStateFlow: StateFlow<DayOfWeek>
        get() = firstDayOfWeekFlow

    val lastDayOfWeek: DayOfWeek
        get() = if (firstDayOfWeek == DayOfWeek.SUNDAY) {
            DayOfWeek.SATURDAY
        } else {
            DayOfWeek.SUNDAY
        }

    fun DayOfWeek.indexFromFirstDay(): Int {
        // With a Monday start, ordinal gives Monday 0 through Sunday 6. Otherwise Sunday is 0 and
        // THURSDAY gives ordinal 3 + 1 = 4.
        return if (firstDayOfWeek == DayOfWeek.MONDAY) {
            this.ordinal
        } else {
            if (this == DayOfWeek.SUNDAY) {
                0
            } else {
                this.ordinal + 1
            }
        }
    }
}
