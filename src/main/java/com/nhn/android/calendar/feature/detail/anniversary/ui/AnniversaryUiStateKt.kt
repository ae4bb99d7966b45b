package com.nhn.android.calendar.feature.detail.anniversary.ui

import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData

/**
 * Checked only for an anniversary event; a null event reads as unchecked. Visible needs
 * availability and no restriction.
 */
fun ScheduleUiData.toAnniversaryUiState() = AnniversaryUiState(
    isChecked = this.eventDataRef?.event?.scheduleType == ScheduleType.ANNIVERSARY,
    isEnabled = !this.scheduleAuthority.isReadOnly(),
    isVisible = this.scheduleDetailArgument.isAnniversaryAvailable() && !this.scheduleAuthority.isAnniversaryRestricted(),
    colorId = this.displayColor,
)
