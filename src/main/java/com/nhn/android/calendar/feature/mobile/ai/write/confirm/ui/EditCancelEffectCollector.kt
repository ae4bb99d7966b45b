/*
 * Handles the cancel effect by reading both State holders at call time. It logs a header-handle
 * analytics event only when the buttons are enabled and isCancel is true, and then dispatches
 * Cancel.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui

import androidx.compose.runtime.State
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic.AIScheduleConfirmAction

internal class EditCancelEffectCollector(
    private val isButtonsEnabled: State<Boolean>,
    private val actionHandler: State<(AIScheduleConfirmAction) -> Unit>,
) {
    suspend fun collect(isCancel: Boolean) {
        if (isButtonsEnabled.value && isCancel) {
            Nds.sendEvent(
                screen = NdsEvents.Screen.QUICK_ADD_CONFIRM,
                category = NdsEvents.Category.HEADER,
                action = NdsEvents.Action.HANDLE,
            )
        }

        // Runs on every call, even when isCancel is false or the event was not logged.
        actionHandler.value.invoke(AIScheduleConfirmAction.Cancel)
    }
}
