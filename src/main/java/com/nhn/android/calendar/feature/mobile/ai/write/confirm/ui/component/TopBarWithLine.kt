/*
 * Shows the AI schedule confirm screen's header as a transparent basic top bar that holds only a
 * close icon. Tapping the icon first logs a header cancel event for the quick-add confirm screen
 * and then passes Cancel to the caller's handler.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBar
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBarType
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.mobile.ai.write.R
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic.AIScheduleConfirmAction

// Default no-op handler for confirm actions.
private fun ignoreConfirmAction(it: AIScheduleConfirmAction) { }

// Logs the header cancel click and forwards the cancel action.
private fun sendCancelAction(onAction: (AIScheduleConfirmAction) -> Unit) {
    // The event is sent before the action is forwarded, so the click is logged even when the
    // default handler ignores Cancel.
    Nds.sendEvent(
        screen = NdsEvents.Screen.QUICK_ADD_CONFIRM,
        category = NdsEvents.Category.HEADER,
        action = NdsEvents.Action.CANCEL,
    )
    onAction.invoke(AIScheduleConfirmAction.Cancel)
}

/**
 * The modifier goes to the outer Column, not to the TopBar itself.
 */
@Composable
fun TopBarWithLine(
    modifier: Modifier = Modifier,
    onAction: (AIScheduleConfirmAction) -> Unit = ::ignoreConfirmAction,
) {
    // The column is top-start aligned and holds only the TopBar.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            TopBar(
                topBarType = TopBarType.Basic,
                title = UiText.empty,
                backgroundColor = Color.Transparent,
                trailingIcon = R.drawable.ic_action_close,
                onTrailingClick = { sendCancelAction(onAction) },
            )
        },
    )
}
