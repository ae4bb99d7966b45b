/*
 * Sets a copied event's appointment type from its invitee list: GENERAL when
 * CollectionUtils.isEmpty reports it empty, MASTER otherwise.
 */
package com.nhn.android.calendar.domain.detail.bind

import com.nhn.android.calendar.core.common.support.util.CollectionUtils
import com.nhn.android.calendar.core.model.appointment.AppointmentType
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import javax.inject.Inject

class BindAppointmentTypeUseCase @Inject constructor() : DataBindUseCase<Unit>() {

    override fun bind(data: ScheduleUiData, parameters: Unit): ScheduleUiData {
        val authority = data.scheduleAuthority
        // When attendee editing is restricted, the data comes back unchanged and the edit status
        // does not advance.
        if (authority.isAttendeesEditRestricted) {
            return data
        }
        val eventData = copyEvent(data.eventDataRef)
        eventData?.let { eventData ->
            if (CollectionUtils.isEmpty(eventData.invitees)) {
                eventData.event?.appointmentType = AppointmentType.GENERAL
            } else {
                eventData.event?.appointmentType = AppointmentType.MASTER
            }
        }
        // A null copy still yields a result, with null event data and an advanced edit status.
        return data.copy(
            eventData = eventData,
            editStatus = data.editStatus.nextStatusWithEdit(),
        )
    }
}
