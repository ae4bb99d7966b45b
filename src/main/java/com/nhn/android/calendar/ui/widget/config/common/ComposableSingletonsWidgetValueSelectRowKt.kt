/*
 * Holds a preview lambda that shows an enabled WidgetValueSelectRow with sample title and value
 * strings and a click that does nothing, centred in a box with 20 dp padding.
 */
package com.nhn.android.calendar.ui.widget.config.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsWidgetValueSelectRowKt {
    @JvmField
    val previewContent: @Composable() () -> Unit = {
        Box(
            modifier = Modifier.padding(20.dp),
            contentAlignment = Alignment.Center,
        ) {
            WidgetValueSelectRow(
                title = "시간표 선택",
                value = "내 시간표",
                enabled = true,
                onClick = {},
            )
        }
    }
}
