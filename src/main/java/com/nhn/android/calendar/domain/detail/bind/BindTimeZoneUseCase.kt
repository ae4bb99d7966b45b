/*
 * Writes one time zone id into both the start and end zone of a copy of the schedule's event,
 * without touching the start or end times. It then returns UI data that refreshes only the time
 * zone field and advances the edit status.
 */
package com.nhn.android.calendar.domain.detail.bind

import com.nhn.android.calendar.core.mobile.model.timezone.TimeZoneViewInfo
import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import javax.inject.Inject

class BindTimeZoneUseCase @Inject constructor() : DataBindUseCase<TimeZoneViewInfo>() {
    override fun bind(data: ScheduleUiData, parameters: TimeZoneViewInfo): ScheduleUiData {
        val event = copyEvent(data.eventDataRef).apply {
            this?.event?.startTimezone = parameters.timeZoneId
            this?.event?.endTimezone = parameters.timeZoneId
        }
        return data.copy(
            eventData = event,
            refreshFields = listOf(RefreshField.TimeZone),
            editStatus = data.editStatus.nextStatusWithEdit(),
        )
    }
}
