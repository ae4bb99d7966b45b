package com.nhn.android.calendar.feature.detail.anniversary.ui.repeat

import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData

/**
 * Visibility follows isAnniversary alone, whether or not an event reference exists.
 */
fun ScheduleUiData.toRepeatViewUiState() = AnniversaryRepeatViewUiState(
    eventData = this.eventDataRef,
    isVisible = this.isAnniversary,
)
