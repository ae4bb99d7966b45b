/*
 * Holds the fields of one event, with all but the date type optional; start and end are typed Any.
 */
package com.naver.android.calendar.core.mobile.domain.ai.model

import com.nhn.android.calendar.core.model.schedule.EventDateType

data class InferredEventData(
    val title: String? = null,
    val start: Any? = null,
    val end: Any? = null,
    val dateType: EventDateType,
    val location: String? = null,
    val rrule: String? = null,
    val isRegion: Boolean = false,
)
