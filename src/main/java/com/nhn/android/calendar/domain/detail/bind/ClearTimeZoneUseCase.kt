/*
 * Moves a copy of the schedule's event onto the current zone from AppClock. It returns UI data
 * that refreshes both the time zone and the date-time fields, because start and end may be
 * rewritten.
 */
package com.nhn.android.calendar.domain.detail.bind

import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.extension.withZoneLocalTime
import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import javax.inject.Inject

class ClearTimeZoneUseCase @Inject constructor() : DataBindUseCase<Unit>() {
    override fun bind(data: ScheduleUiData, parameters: Unit): ScheduleUiData {
        // With no event, the apply block is skipped and only the edit status changes.
        val event = copyEvent(data.eventDataRef)
        val currentZoneId = AppClock.getZone()

        event?.event?.apply {
            // Keep the local wall-clock time when moving the event to the current zone
            if (startTimezone != currentZoneId.id) {
                start = DatetimeSupport.fromZonedDateTime(
                    start.toZonedDateTime().withZoneLocalTime(currentZoneId)
                )
                end = DatetimeSupport.fromZonedDateTime(
                    end.toZonedDateTime().withZoneLocalTime(currentZoneId)
                )
            }

            startTimezone = currentZoneId.id
            endTimezone = currentZoneId.id
        }

        return data.copy(
            eventData = event,
            refreshFields = listOf(RefreshField.TimeZone, RefreshField.DateTime),
            editStatus = data.editStatus.nextStatusWithEdit(),
        )
    }
}
