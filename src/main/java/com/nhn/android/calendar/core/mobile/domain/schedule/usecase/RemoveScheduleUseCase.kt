/*
 * Handles schedule removal on the IO dispatcher. execute passes the event data, the EditType
 * chosen as the removal option and the selected date string as the recurrence id to
 * ScheduleRepository.isEditable. It then calls AppEventNotification.onAccountChanged.
 * removeSchedule bundles the arguments into Parameters and goes through invoke, so the caller gets
 * a Result.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.mobile.appstate.event.AppEventNotification
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.legacy.model.db.event.EventData
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class RemoveScheduleUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val scheduleRepository: ScheduleRepository,
    private val appEventNotification: AppEventNotification,
) : CoroutinesUseCase<RemoveScheduleUseCase.Parameters, Unit>(
    coroutineDispatcher = dispatcher,
) {

    override suspend fun execute(parameters: Parameters) {
        // The value returned by this call is not used, and execute returns Unit.
        scheduleRepository.isEditable(
            eventData = parameters.eventData,
            editType = parameters.removeOption,
            recurrenceId = parameters.selectedDate,
        )
        // This runs only after the repository call returns normally, and an exception from
        // isEditable skips the notification.
        appEventNotification.onAccountChanged()
    }

    suspend fun removeSchedule(
        eventData: EventData,
        removeOption: EditType,
        selectedDate: String,
    ): Result<Unit> {
        return invoke(
            Parameters(
                eventData = eventData,
                removeOption = removeOption,
                selectedDate = selectedDate,
            ),
        )
    }

    data class Parameters(
        val eventData: EventData,
        val removeOption: EditType,
        val selectedDate: String,
    )
}
