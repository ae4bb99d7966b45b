/*
 * Binds one event to an Edit action; calling the instance as a function or through onEdit sends
 * the same Edit(data) to onAction.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui

import com.naver.android.calendar.core.mobile.domain.ai.model.AIEventData
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic.AIScheduleConfirmAction

internal class ListAreaEditAction(
    private val onAction: (AIScheduleConfirmAction) -> Unit,
    private val data: AIEventData,
) : () -> Unit {
    override fun invoke() {
        onEdit()
    }

    fun onEdit() {
        onAction.invoke(AIScheduleConfirmAction.Edit(data))
    }
}
