/*
 * Embeds the view-based ScrollYearMonthPickerView in Compose. AndroidView builds it once inside a
 * TouchBlockingFrameLayout, and on each recomposition it pushes the current yearMonth back into
 * it. User scrolls travel the other way, from the view's listener through a State holding the
 * newest onYearMonthChange. The picker must stay the wrapper's first child, since the update step
 * finds it there.
 */
package com.nhn.android.calendar.legacy.ui.picker.compose

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.nhn.android.calendar.legacy.ui.picker.TouchBlockingFrameLayout
import com.nhn.android.calendar.legacy.ui.picker.picker2.ScrollYearMonthPickerView
import java.time.YearMonth

@Composable
fun YearMonthPicker(
    yearMonth: YearMonth,
    onYearMonthChange: (YearMonth) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The view is created once, so it reads the latest callback through this state.
    val currentOnYearMonthChange = rememberUpdatedState(onYearMonthChange)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp, horizontal = 20.dp),
    ) {
        // The factory runs only on first composition, so the yearMonth it captures is just the
        // starting value. Later values arrive through update.
        AndroidView(
            modifier = Modifier
                .fillMaxWidth()
                .height(PickerHeight),
            factory = { context -> createPickerLayout(yearMonth, currentOnYearMonthChange, context) },
            update = { updatePickerMonth(yearMonth, it) },
        )
    }
}

private fun createPickerLayout(
    month: YearMonth,
    onYearMonthChange: State<(YearMonth) -> Unit>,
    context: Context,
) : TouchBlockingFrameLayout {
    return TouchBlockingFrameLayout(context).apply {
        addView(
            ScrollYearMonthPickerView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                )
                setYearMonth(month)
                // The listener reads the State's value at each change rather than when it is set,
                // so it calls whichever callback is current.
                setOnYearMonthChangeListener { onYearMonthChange.value(it) }
            }
        )
    }
}

private fun updatePickerMonth(
    month: YearMonth,
    root: TouchBlockingFrameLayout,
) {
    // This relies on the picker being the only child, added in createPickerLayout.
    root.getChildAt(0).run {
        this as ScrollYearMonthPickerView
        setYearMonth(month)
    }
}

private val PickerHeight = 180.dp
