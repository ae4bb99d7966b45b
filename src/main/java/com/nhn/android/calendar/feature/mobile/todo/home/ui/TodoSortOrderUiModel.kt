package com.nhn.android.calendar.feature.mobile.todo.home.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.nhn.android.calendar.feature.mobile.todo.home.R

sealed interface TodoSortOrderUiModel {
    object Loading : TodoSortOrderUiModel

    /**
     * Open rather than data, so equality is by identity, and each shown option is a singleton
     * object subclassing it.
     */
    open class Loaded(
        internal val key: String,
        @StringRes internal val titleRes: Int,
        @DrawableRes internal val iconRes: Int,
    ) : TodoSortOrderUiModel

    object ByMostRecent : Loaded(
        key = "regist_date",
        titleRes = R.string.todo_sort_registration_date,
        iconRes = R.drawable.pwe_icon_time_24_semibold_outlined,
    )

    object ByImportance : Loaded(
        key = "important",
        titleRes = R.string.todo_sort_important_date,
        iconRes = R.drawable.ic_action_todo_sort2,
    )

    object ByDueDateAsc : Loaded(
        key = "end_date_asc",
        titleRes = R.string.todo_sort_due_ascending,
        iconRes = R.drawable.ic_action_todo_sort3_up,
    )

    object ByDueDateDesc : Loaded(
        key = "end_date_desc",
        titleRes = R.string.todo_sort_due_descending,
        iconRes = R.drawable.ic_action_todo_sort3_down,
    )

    object AlphabeticalOrder : Loaded(
        key = "content",
        titleRes = R.string.todo_sort_subject,
        iconRes = R.drawable.ic_action_todo_sort4,
    )

    companion object {
        /**
         * Lists only Loaded options, leaving out Loading, in this fixed order: most recent,
         * importance, due ascending, due descending, alphabetical.
         */
        internal val sortOrders: List<Loaded> = listOf(
            ByMostRecent,
            ByImportance,
            ByDueDateAsc,
            ByDueDateDesc,
            AlphabeticalOrder,
        )
    }
}
