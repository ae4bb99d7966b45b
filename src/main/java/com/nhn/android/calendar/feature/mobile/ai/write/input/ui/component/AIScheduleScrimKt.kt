/*
 * Shows a dimmed backdrop while the AI schedule bottom sheet is expanded. When the backdrop is
 * tapped to dismiss, it logs an analytics event before calling the caller's handler. The event's
 * screen comes from the shared screen state: AI text input, AI voice input, or quick-add
 * confirmation.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.input.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.component.sheet.Scrim
import com.nhn.android.calendar.feature.mobile.ai.write.common.AIScheduleWriteScreenState
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.AIInputMode

@Composable
fun AIScheduleScrim(
    state: AIScheduleWriteScreenState,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
) {
    // Visibility is bound to isExpanded, so the scrim hides as soon as the sheet collapses.
    Scrim(
        color = BonUiTheme.colorScheme.green.neutral.background.dimmed.backdrop.`2`,
        visible = state.bottomSheetState.isExpanded,
        modifier = modifier,
        onDismiss = {
            logScrimDimEvent(state)
            onDismiss()
        },
    )
}

private fun logScrimDimEvent(
    state: AIScheduleWriteScreenState,
) {
    // When AI input is not showing, the dismissal is counted against the quick-add confirmation
    // screen.
    if (state.isAiInputShowing) {
        logScrimDimByInputMode(state.inputMode)
    } else {
        logQuickAddConfirmDim()
    }
}

private fun logScrimDimByInputMode(
    mode: AIInputMode,
) {
    // Any mode other than KEYBOARD is logged as voice input.
    if (mode == AIInputMode.KEYBOARD) {
        Nds.sendEvent(NdsEvents.Screen.QUICK_TEXT_ADD, NdsEvents.Category.HEADER, NdsEvents.Action.DIM)
    } else {
        Nds.sendEvent(NdsEvents.Screen.QUICK_VOICE_ADD, NdsEvents.Category.HEADER, NdsEvents.Action.DIM)
    }
}

private fun logQuickAddConfirmDim() {
    // All three events share the HEADER category and DIM action; only the screen differs.
    Nds.sendEvent(NdsEvents.Screen.QUICK_ADD_CONFIRM, NdsEvents.Category.HEADER, NdsEvents.Action.DIM)
}
