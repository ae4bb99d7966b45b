/*
 * Groups the month screen's callbacks, each defaulting to a no-op; the secondary constructor binds
 * them to MonthViewModel, with month changes selecting the date and fetching.
 */
package com.nhn.android.calendar.feature.mobile.month.logic

import androidx.compose.runtime.Immutable
import java.time.LocalDate

@Immutable
data class MonthEvents(
    val setSelectedDate: (LocalDate) -> Unit = { },
    val onMonthChanged: (LocalDate) -> Unit = { },
    val refresh: () -> Unit = { },
) {

    constructor(
        viewModel: MonthViewModel,
    ) : this(
        viewModel::setDate,
        viewModel::selectDateAndFetch,
        viewModel::refresh,
    )
}
