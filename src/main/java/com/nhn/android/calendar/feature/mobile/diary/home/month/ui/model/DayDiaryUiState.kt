/*
 * Base for per-day diary UI states; each subclass supplies its date.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model

import java.time.LocalDate

abstract class DayDiaryUiState {

    abstract val date: LocalDate
}
