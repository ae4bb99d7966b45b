/*
 * Holds a composable that shows the date picker content starting from today, with cancel and
 * confirm callbacks that do nothing.
 */
package com.nhn.android.calendar.legacy.ui.picker

import androidx.compose.runtime.Composable
import java.time.LocalDate

internal object ComposableSingletonsDatePickerBottomSheetFragmentKt {
    val contentLambda: @Composable () -> Unit = @Composable {
        val date = LocalDate.now()
        DatePickerBottomSheetContent(initialDate = date, onCancel = {}, onConfirm = {})
    }
}
