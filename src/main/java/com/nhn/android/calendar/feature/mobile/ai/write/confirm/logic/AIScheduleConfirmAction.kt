/*
 * Defines the closed set of actions the AI schedule confirmation logic can receive, so a `when`
 * over them can be exhaustive. Three carry the `AIEventData` they apply to; three are payload-free
 * singletons.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic

import androidx.compose.runtime.internal.StabilityInferred

import com.naver.android.calendar.core.mobile.domain.ai.model.AIEventData
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource

sealed interface AIScheduleConfirmAction {
    /**
     * Pairs the event with the `CalendarResource` that was picked for it, so a handler gets both
     * values from one action.
     */
    @StabilityInferred(parameters = 0)
    data class ChangeCalendar(val aiEventData: AIEventData, val selectedCalendar: CalendarResource) :
        AIScheduleConfirmAction

    @StabilityInferred(parameters = 0)
    data class Edit(val aiEventData: AIEventData) : AIScheduleConfirmAction

    @StabilityInferred(parameters = 0)
    data class Delete(val aiEventData: AIEventData) : AIScheduleConfirmAction

    /**
     * Payload-free actions are data objects, so each is a single instance and is matched by type
     * alone.
     */
    @StabilityInferred(parameters = 1)
    data object Register : AIScheduleConfirmAction

    @StabilityInferred(parameters = 1)
    data object Cancel : AIScheduleConfirmAction

    @StabilityInferred(parameters = 1)
    data object TryAgain : AIScheduleConfirmAction
}
