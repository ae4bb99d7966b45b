/*
 * Builds the anniversary toggle state from schedule data: whether the event's scheduleType is
 * ANNIVERSARY (false with no event), not read-only, write-or-copy mode without details
 * restriction, and display color.
 */
package com.nhn.android.calendar.feature.detail.anniversary.ui

import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData

fun ScheduleUiData.toAnniversaryUiState() = AnniversaryUiState(
    this.eventDataRef?.event?.scheduleType == ScheduleType.ANNIVERSARY,
    !this.scheduleAuthority.isReadOnly,
    this.scheduleDetailArgument.isWriteOrCopyMode && !this.scheduleAuthority.isDetailsEditRestricted,
    this.displayColor,
)
