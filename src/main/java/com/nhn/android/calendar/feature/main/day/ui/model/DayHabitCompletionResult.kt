/*
 * Outcome of completing a habit from the day view: Success carries the habit text, category id and
 * percentage interaction; Failure carries an optional string resource for the error.
 */
package com.nhn.android.calendar.feature.main.day.ui.model

import androidx.annotation.StringRes
import com.nhn.android.calendar.core.model.category.CategoryColorType
import com.nhn.android.calendar.feature.mobile.habit.interaction.ui.HabitCompletePercentageInteraction

sealed class DayHabitCompletionResult {
    data class Success(
        val habitContent: String = "",
        val habitCategoryId: Int = CategoryColorType.COLOR_DEFAULT_ID,
        val habitCompletePercentageInteraction: HabitCompletePercentageInteraction,
    ) : DayHabitCompletionResult()

    data class Failure @JvmOverloads constructor(
        @StringRes val errorMessage: Int? = null,
    ) : DayHabitCompletionResult()
}
