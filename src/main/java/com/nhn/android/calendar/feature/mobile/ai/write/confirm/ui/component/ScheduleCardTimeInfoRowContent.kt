/*
 * Wraps the given content in a Row that centers its children horizontally and vertically, so
 * callers supply only the children through the RowScope receiver.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
internal fun ScheduleCardTimeInfoRowContent(content: @Composable RowScope.() -> Unit) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
