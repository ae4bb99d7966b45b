package com.nhn.android.calendar.core.mobile.ui.bottomsheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.mobile.designsystem.theme.dimmedOverlayColor
import com.nhn.android.calendar.core.mobile.ui.component.DefaultDragHandle

object CalendarModalBottomSheetDefaults {
    /** The dim drawn behind the sheet. */
    val containerColor: Color = dimmedOverlayColor

    /** A full-width handle with 12dp above and 11dp below it. */
    @Composable
    fun DragHandle() {
        DefaultDragHandle(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, bottom = 11.dp),
        )
    }
}
