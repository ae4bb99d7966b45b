package com.nhn.android.calendar.legacy.ui.picker.compose

import androidx.compose.runtime.Composable
import java.time.YearMonth

// Sample sheet content with no-op callbacks.
val pickerSheetLambda: @Composable () -> Unit = {
    YearMonthPickerSheetContent(
        YearMonth.of(2026, 2),
        {},
        {},
    )
}
