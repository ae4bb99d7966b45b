package com.nhn.android.calendar.feature.mobile.todo.write.ui.model

import androidx.annotation.StringRes
import com.nhn.android.calendar.feature.mobile.todo.write.R
import java.time.LocalDate

enum class EndDateType(
    @StringRes
    val resId: Int,
    val days: Long,
) {
    Today(R.string.today, 0L),
    Tomorrow(R.string.tomorrow, 1L),
    NextWeek(R.string.next_week_title, 7L),
    Custom(R.string.alarm_type_custom, 0L),
    ;

    companion object {
        /**
         * Compares against today in a fixed order, so the first match wins; an end date eight days
         * out matches nothing and resolves to Custom.
         */
        fun resolveEndDateType(today: LocalDate, endDate: LocalDate?): EndDateType {
            // A missing end date is shown as Today.
            return if (today == endDate || endDate == null) {
                Today
            } else if (today.plusDays(Tomorrow.days) == endDate) {
                Tomorrow
            } else if (today.plusWeeks(1) == endDate) {
                NextWeek
            } else {
                Custom
            }
        }
    }
}
