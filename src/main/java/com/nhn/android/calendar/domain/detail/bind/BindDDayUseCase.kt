/*
 * Turns the D-day flag of an event on or off. The repository's copySchedule is called first with
 * the event id and the flag. The id it returns is then put in a new Dday on the result of
 * copyEvent. The IO-qualified dispatcher goes to the base class, which is the one that runs
 * execute.
 */
package com.nhn.android.calendar.domain.detail.bind

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.legacy.model.db.dday.Dday
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class BindDDayUseCase @Inject constructor(
    private val repository: ScheduleRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : CoroutineDataBindUseCase<BindDDayUseCase.Parameter>(dispatcher) {

    override suspend fun execute(
        parameter: CoroutineDataBindUseCase.Parameter<BindDDayUseCase.Parameter>,
    ): ScheduleUiData {
        val parameterValue = parameter.parameter
        // copySchedule runs whether isDDay is true or false, but its returned id is used only when
        // isDDay is true.
        val newDDayId = repository.copySchedule(
            eventId = parameterValue.eventId,
            copy = parameterValue.isDDay,
        )

        val copiedData = parameter.data.eventDataRef.copyEvent()

        copiedData?.dday = if (parameterValue.isDDay) {
            Dday().apply {
                ddayId = newDDayId
                eventId = parameterValue.eventId
                isDdayChecked = true
            }
        } else {
            // Turning the flag off stores an empty Dday, not null, so the copied data still
            // carries a Dday object.
            Dday()
        }

        return parameter.data.copy(
            eventData = copiedData,
            refreshFields = emptyList(),
        )
    }

    data class Parameter(
        val eventId: Long,
        val isDDay: Boolean,
    )
}
