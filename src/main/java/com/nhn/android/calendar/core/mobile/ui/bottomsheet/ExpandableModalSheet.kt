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
import com.nhn.android.calendar.core.mobile.ui.component.dragHandle
import com.nhn.android.calendar.designsystem.dimen.Dimens

/**
 * The default content is a full-width drag handle with 12dp above and 11dp below it.
 */
@Composable
fun ExpandableModalSheet(
    state: CalendarSheetState,
    content: @Composable () -> Unit = {
        dragHandle(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, bottom = 11.dp),
        )
    },
) {
    // Nothing is composed while the state is not visible.
    if (!state.isVisible) return

    // Keep the expanded sheet below the top system bar inset plus a fixed margin
    val dimen = pxToDp(WindowInsets.systemBars.getTop(LocalDensity.current)) + Dimens.expandedSheetTopMargin
    val modifier = Modifier.padding(top = dimen)

    // The content lambda fills the dragHandle slot, and dismiss requests are routed to
    // state.dismiss().
    CalendarModalBottomSheet(
        type = CalendarModalBottomSheetType.Expanded,
        modifier = modifier,
        state = state,
        onDismissRequest = { state.dismiss() },
        dragHandle = content,
    )
}
