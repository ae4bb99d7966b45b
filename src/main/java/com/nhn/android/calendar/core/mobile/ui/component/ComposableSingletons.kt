/*
 * Holds composable slot contents as top-level values, so callers reuse one shared lambda instance
 * instead of creating a new one at each call site.
 */
package com.nhn.android.calendar.core.mobile.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.DayOfWeek

/**
 * Empty row content, so the slot renders nothing.
 */
internal val dismissLambda: @Composable RowScope.() -> Unit = {}

internal val bottomSheetLambda: @Composable (() -> Unit) = {
    Column(modifier = Modifier) {

        // A fixed 100 dp gap sits above the drag handle.
        Spacer(
            Modifier.height(100.dp)
        )

        DefaultDragHandle()
    }
}

internal val snackBarLambda: @Composable (SnackbarData) -> Unit = {
    ComposeAppSnackbar(it)
}

/**
 * Brief Sunday label; unlike the Saturday cell, it sets no width.
 */
internal val sundayLambda: @Composable () -> Unit = {
    MonthlyDayOfWeek(
        dayOfWeek = DayOfWeek.SUNDAY,
        briefly = true
    )
}

/**
 * The Saturday cell is pinned to 55 dp wide.
 */
internal val saturdayLambda: @Composable () -> Unit = {
    DayOfWeekCell(
        dayOfWeek = DayOfWeek.SATURDAY,
        briefly = true,
        modifier = Modifier.width(55.dp)
    )
}
