/*
 * Pairs an event with its calendar and an integer id.
 */
package com.naver.android.calendar.core.mobile.domain.ai.model

import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource
import com.nhn.android.calendar.core.model.schedule.SimpleScheduleResource
import com.nhn.android.calendar.legacy.model.db.event.EventData

/**
 * overlappingEvents defaults to an empty list, so callers can leave it out when there are no
 * overlapping schedules.
 */
data class AIEventData(
    val id: Int,
    val eventData: EventData,
    val calendar: CalendarResource,
    val overlappingEvents: List<SimpleScheduleResource> = emptyList(),
)
