/*
 * Builds the schedule UI data for a detail screen either by copying the event it already holds or
 * by creating a default one. execute reads eventDataRef from the incoming ScheduleUiData. When it
 * is null, CreateDefaultEventDataUseCase supplies a default event. Otherwise the event is copied
 * and the selected date is written into its memo. For a new anniversary it then binds a yearly
 * repeat through BindAnniversaryRepeatUseCase and marks the data as being created.
 * copyOrCreateSchedule is the entry point, running execute through invokeSafely.
 */
package com.nhn.android.calendar.domain.event

import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.datetime.extension.formatDefault
import com.nhn.android.calendar.domain.detail.bind.BindAnniversaryRepeatUseCase
import com.nhn.android.calendar.feature.detail.anniversary.logic.AnniversaryRepeatData
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailArgument
import com.nhn.android.calendar.feature.detail.data.ui.EditStatus
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDataUtils

import javax.inject.Inject

class CopyOrCreateScheduleDataUseCase @Inject constructor(
    private val createDefaultEventData: CreateDefaultEventDataUseCase,
    private val bindAnniversaryRepeat: BindAnniversaryRepeatUseCase,
) : UseCase<CopyOrCreateScheduleDataUseCase.Parameter, ScheduleUiData>() {

    fun copyOrCreateSchedule(
        scheduleUiData: ScheduleUiData,
        argument: ScheduleDetailArgument,
    ): Result<ScheduleUiData> = invokeSafely(Parameter(scheduleUiData, argument))

    override fun execute(parameters: Parameter): ScheduleUiData {
        val eventData = parameters.scheduleUiData.eventDataRef
        var newEventData = when {
            eventData == null -> {
             createDefaultEventData
                 .createDefaultEvent(parameters.scheduleUiData.calendarInfo, parameters.scheduleUiData.scheduleDetailArgument)
                 .getOrNull()
            }
            else -> {
             EventDataUtils.copyEventData(eventData)
                 .apply {
                     this.event.memo = parameters.argument.getSelectedDateOrToday().formatDefault()
                 }
            }
        }
        var uiData = parameters.scheduleUiData.copy(eventData = newEventData)
        // The test uses the original eventData, not newEventData, so a copied event never gets the
        // yearly anniversary repeat, even when the argument says anniversary.
        if (eventData == null && parameters.argument.isAnniversary) {
            val anniversaryRepeatData = AnniversaryRepeatData.createYearly(parameters.argument.getSelectedDateOrToday())
            // After binding, refreshFields is cleared and editStatus is set to CREATE, overriding
            // whatever the bind step returned for those two fields.
            uiData = bindAnniversaryRepeat.execute(uiData, anniversaryRepeatData).copy(
                refreshFields = null,
                editStatus = EditStatus.CREATE,
            )
        }
        return uiData
    }

    data class Parameter(
        val scheduleUiData: ScheduleUiData,
        val argument: ScheduleDetailArgument,
    )
}
