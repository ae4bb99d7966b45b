/*
 * Changes the edit scope of a schedule. prepareRepeatEdit first adjusts the result of copyEvent
 * for the chosen EditType and date. For THIS, AFTER and ALL, the start and end are then reset from
 * picker data built from the incoming data, not from the edited copy. The refresh fields start
 * empty on each call, and the chosen editType is stored on the result. bindEditType wraps its
 * arguments in Parameters and passes them to the base class's execute.
 */
package com.nhn.android.calendar.domain.detail.bind

import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.domain.schedule.usecase.PrepareRepeatEditUseCase
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.domain.date.CreateDateTimePickerDataUseCase
import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import java.time.LocalDate
import javax.inject.Inject

class BindEditTypeUseCase @Inject constructor(
    private val createDateTimePickerData: CreateDateTimePickerDataUseCase,
    private val prepareRepeatEdit: PrepareRepeatEditUseCase,
) : DataBindUseCase<BindEditTypeUseCase.Parameters>() {

    override fun bind(data: ScheduleUiData, parameters: Parameters): ScheduleUiData {
        val copiedData = data.eventDataRef.copyEvent()
        val linkedRefreshFields = mutableListOf<RefreshField>()

        copiedData?.apply {
            prepareRepeatEdit.applyEdit(
                dst = this,
                editType = parameters.editType,
                date = parameters.selectedDate,
            )
        }

        if (parameters.editType == EditType.THIS || parameters.editType == EditType.AFTER || parameters.editType == EditType.ALL) {
            // ALL passes no date, so its picker data is built without a selected day; THIS and
            // AFTER pass parameters.selectedDate.
            val date = when (parameters.editType) {
                EditType.ALL -> null
                else -> parameters.selectedDate
            }
            val dateTimePickerData = createDateTimePickerData.createDateTimePickerData(data, date)
                .getOrNull()

            // If the picker data cannot be built, start and end keep what applyEdit left in them,
            // but DateTime is still added below.
            if (dateTimePickerData != null && copiedData != null) {
                copiedData.event?.let {
                    it.start = DatetimeSupport.fromZonedDateTime(dateTimePickerData.startDateTime)
                    it.end = DatetimeSupport.fromZonedDateTime(dateTimePickerData.endDateTime)
                }
            }

            linkedRefreshFields += RefreshField.DateTime
        }

        // Example: AFTER with a date, a repetition on the copy and an event in eventDataRef gives
        // [DateTime, Repetition]. THIS gives [DateTime, Repetition, Calendar]. Any other edit type
        // gives an empty list.
        if (parameters.editType == EditType.AFTER && parameters.selectedDate != null && copiedData?.repetition != null && data.eventDataRef?.event != null) {
            linkedRefreshFields += RefreshField.Repetition
        }

        if (parameters.editType == EditType.THIS) {
            linkedRefreshFields += RefreshField.Repetition
            linkedRefreshFields += RefreshField.Calendar
        }

        return data.copy(
            eventData = copiedData,
            refreshFields = linkedRefreshFields,
            editType = parameters.editType,
        )
    }

    fun bindEditType(
        data: ScheduleUiData,
        editType: EditType,
        date: LocalDate?,
    ): ScheduleUiData =
        execute(
            data = data,
            parameter = Parameters(
                editType = editType,
                selectedDate = date,
            ),
        )

    data class Parameters(
        val editType: EditType,
        val selectedDate: LocalDate?,
    )
}
