/*
 * Shows a modal bottom sheet of the expanded type, driven by a shared CalendarSheetState that
 * decides whether it appears and receives dismiss requests.
 */
package com.nhn.android.calendar.core.mobile.ui.bottomsheet

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.compose.common.extension.pxToDp
import com.nhn.android.calendar.core.mobile.ui.component.DefaultDragHandle
import com.nhn.android.calendar.designsystem.dimen.Dimens

/**
 * The content lambda is passed as the sheet's drag handle, not its body; by default it is a
 * full-width DefaultDragHandle.
 */
@Composable
fun ExpandableModalSheet(
    state: CalendarSheetState,
    content: @Composable () -> Unit = {
        DefaultDragHandle(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, bottom = 11.dp),
        )
    },
) {
    // Nothing is composed while the state is not visible, so showing or hiding is controlled
    // through the state alone.
    if (!state.isVisible) return

    // Keep the expanded sheet below the top system bar inset plus a fixed margin
    val dimen = WindowInsets.systemBars.getTop(LocalDensity.current).pxToDp() + Dimens.expandedSheetTopMargin
    val modifier = Modifier.padding(top = dimen)

    CalendarModalBottomSheet(
        calendarModalBottomSheetType = CalendarModalBottomSheetType.Expanded,
        modifier = modifier,
        state = state,
        onDismissRequest = { state.dismiss() },
        dragHandle = content,
    )
}
