/*
 * Shows a date-only scroll picker in Compose by hosting the view-based ScrollDateTimePickerView
 * inside a TouchBlockingFrameLayout through AndroidView. The view is built in the factory from the
 * first selectedDate, type and onDateChange passed; there is no update lambda, so later values are
 * not pushed into it. Each date the view reports goes back to the caller through onDateChange.
 */
package com.nhn.android.calendar.legacy.ui.picker

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.nhn.android.calendar.core.mobile.model.write.WriteType
import com.nhn.android.calendar.core.model.date.LunarType
import com.nhn.android.calendar.legacy.ui.picker.picker2.ScrollDateTimePickerView
import java.time.LocalDate

@Composable
fun ScrollDatePicker(
    selectedDate: LocalDate,
    onDateChange: (LocalDate) -> Unit,
    modifier: Modifier = Modifier,
    type: WriteType = WriteType.EVENT,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The factory runs only when the view is first created, so the values it captures are the
        // ones from that first composition.
        AndroidView(
            factory = { context -> createPickerView(type, selectedDate, onDateChange, context) },
            modifier = Modifier
                .fillMaxSize()
                .height(180.dp),
        )
    }
}

private fun createPickerView(
    type: WriteType,
    date: LocalDate,
    onDateChange: (LocalDate) -> Unit,
    context: Context,
): TouchBlockingFrameLayout {
    return TouchBlockingFrameLayout(context).apply {
        addView(
            ScrollDateTimePickerView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                setWriteType(type)
                // Only the date parts come from selectedDate; hour and minute are fixed at 0 and
                // the lunar type at NOT_LUNAR.
                updateDateTime(
                    date.year,
                    date.monthValue,
                    date.dayOfMonth,
                    0,
                    0,
                    true,
                    LunarType.NOT_LUNAR,
                )
                // The hour and minute the view reports are ignored. A year, month and day that
                // LocalDate.of rejects, such as February 30, fails inside runCatching, so
                // onDateChange is not called.
                setOnDateTimeChangeListener { _, year, month, dayOfMonth, _, _ ->
                    runCatching { LocalDate.of(year, month, dayOfMonth) }
                        .getOrNull()
                        ?.let(onDateChange)
                }
            },
        )
    }
}
