/*
 * Reports whether an item is done for the given range: habits are checked against their recorded
 * completion days, and any other item just returns its stored completion flag.
 */
package com.nhn.android.calendar.core.domain.habit.usecase

import com.nhn.android.calendar.core.datetime.extension.toLocalDate2
import com.nhn.android.calendar.core.datetime.range.Range
import java.time.temporal.Temporal
import javax.inject.Inject

class CheckHabitCompleteUseCase @Inject constructor() {
    fun isHabitCompletedInRange(
        isHabit: Boolean,
        isHabitCompleted: Boolean,
        habitCompleteDates: List<Temporal>,
        range: Range<*>
    ): Boolean {
        return if (isHabit) {
            // Only the range's start day matters, and both sides are compared as dates.
            val startChipDate = range.start.toLocalDate2()
            habitCompleteDates.any { completeDate ->
                startChipDate.isEqual(completeDate.toLocalDate2())
            }
        } else {
            isHabitCompleted
        }
    }
}
