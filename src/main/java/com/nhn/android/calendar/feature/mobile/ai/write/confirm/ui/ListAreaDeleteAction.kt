/*
 * Binds one event to a Delete action; calling the instance as a function or through onDelete sends
 * the same Delete(data) to onAction.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui

import com.naver.android.calendar.core.mobile.domain.ai.model.AIEventData
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic.AIScheduleConfirmAction

internal class ListAreaDeleteAction(
    private val onAction: (AIScheduleConfirmAction) -> Unit,
    private val data: AIEventData,
) : () -> Unit {
    override fun invoke() {
        onDelete()
    }

    fun onDelete() {
        onAction.invoke(AIScheduleConfirmAction.Delete(data))
    }
}
