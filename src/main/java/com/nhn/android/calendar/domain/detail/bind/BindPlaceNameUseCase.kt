/*
 * Sets a typed place name on a copy of the event, treating a null current place as an empty
 * string, and requests no field refresh.
 */
package com.nhn.android.calendar.domain.detail.bind

import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import javax.inject.Inject

class BindPlaceNameUseCase @Inject constructor() : DataBindUseCase<String>() {

    override fun bind(data: ScheduleUiData, parameters: String): ScheduleUiData {
        val newEventData = copyEvent(data.eventDataRef)

        newEventData?.event?.run {
            val originPlace = place ?: ""
            if (originPlace == parameters)
                // An unchanged name returns early, so the copied event data is dropped and the
                // edit status stays as it was.
                return data.copy(refreshFields = listOf())

            place = parameters
        }

        return data.copy(
            eventData = newEventData,
            refreshFields = listOf(),
            editStatus = data.editStatus.nextStatusWithEdit(),
        )
    }
}
