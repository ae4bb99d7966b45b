package com.nhn.android.calendar.feature.mobile.todo.home.ui.model.duedate

import android.os.Parcelable
import androidx.annotation.StringRes
import com.nhn.android.calendar.core.mobile.ui.component.chip.ChipType
import com.nhn.android.calendar.feature.mobile.todo.home.R
import com.nhn.android.calendar.feature.mobile.todo.home.logic.getMonthStringResId
import kotlinx.parcelize.Parcelize
import java.time.LocalDate

/**
 * A due-date chip of the todo home: all todos, one month, or a date the user picks.
 */
sealed interface TodoHomeDueDateFilter : Parcelable {

    @get:StringRes
    val titleResId: Int

    val dueDate: LocalDate?

    @Parcelize
    data class FullDueDateFilter(
        @StringRes override val titleResId: Int,
        override val dueDate: LocalDate?,
    ) : TodoHomeDueDateFilter

    /**
     * The title is the month's name, and the month itself is the due date.
     */
    @Parcelize
    data class MonthDueDateFilter(
        override val dueDate: LocalDate,
    ) : TodoHomeDueDateFilter {
        override val titleResId: Int
            get() = getMonthStringResId(dueDate)
    }

    @Parcelize
    data class CustomDueDateFilter(
        @StringRes override val titleResId: Int = R.string.todo_duedate_custom,
        override val dueDate: LocalDate? = null,
    ) : TodoHomeDueDateFilter
}

fun TodoHomeDueDateFilter.isNotCustomDueDate(): Boolean = this !is TodoHomeDueDateFilter.CustomDueDateFilter

fun TodoHomeDueDateFilter.toChipType(): ChipType = ChipType.TextChip(titleResId)

/**
 * One text chip per filter, in list order, so a chip's index is its filter's index.
 */
fun List<TodoHomeDueDateFilter>.toChipTypes(): List<ChipType> = map { it.toChipType() }
