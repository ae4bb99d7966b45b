/*
 * Holds one stored composable, `lambda-1`, which renders CalendarListItemHeader with a fixed title
 * stretched across the full available width.
 */
package com.nhn.android.calendar.feature.mobile.calendar.list.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Preview content for the calendar list header.
object `ComposableSingletons$CalendarListItemHeaderKt` {
    val `lambda-1`: @Composable () -> Unit = {
        CalendarListItemHeader(title = "내 캘린더", modifier = Modifier.fillMaxWidth())
    }
}
