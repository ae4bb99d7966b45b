/*
 * Creates a WeekDrawState and keeps it across recompositions, replacing it only when the week
 * start, the month or the coroutine scope change.
 */
package com.nhn.android.calendar.feature.mobile.month.logic.draw

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.rememberTextMeasurer

import com.nhn.android.calendar.feature.mobile.month.logic.model.CalendarMonth

import java.time.LocalDate

import kotlinx.coroutines.CoroutineScope

@Composable
internal fun rememberWeekDrawState(
    startOfWeekDate: LocalDate,
    currentMonth: CalendarMonth,
    isNowVisible: Boolean,
    textMeasurer: TextMeasurer = rememberTextMeasurer(),
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
): WeekDrawState {
    // isNowVisible and textMeasurer are not keys, so later changes to them keep the existing
    // state; a new visibility value reaches it only through setNowVisible.
    return remember(startOfWeekDate, currentMonth, coroutineScope) {
        WeekDrawState(
            startOfWeekDate = startOfWeekDate,
            currentMonth = currentMonth,
            textMeasurer = textMeasurer,
            coroutineScope = coroutineScope,
            initialNowVisible = isNowVisible,
        )
    }
}
