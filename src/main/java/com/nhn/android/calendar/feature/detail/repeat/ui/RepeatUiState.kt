/*
 * Maps schedule UI data to the enabled, visible and except flags of the repeat section, or to null
 * when a refresh leaves this section out.
 */
package com.nhn.android.calendar.feature.detail.repeat.ui

import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData

data class RepeatUiState(
    val scheduleUiData: ScheduleUiData,
    val isRepeatExcept: Boolean,
    val isEnabled: Boolean,
    val isVisible: Boolean,
)

/**
 * A null refreshFields skips both checks below, so a state is then always returned, even for an
 * anniversary.
 */
fun ScheduleUiData.toRepeatUiState(): RepeatUiState? {
    // Only build a state when the repetition field needs refreshing and the schedule is not an anniversary
    if (refreshFields != null) {
        val isAnniversary = eventDataRef?.event?.scheduleType == ScheduleType.ANNIVERSARY
        if (isAnniversary || refreshFields.contains(RefreshField.Repetition).not()) {
            return null
        }
    }
    /**
     * Editing is off when editType is THIS or repeat editing is restricted.
     */
    val isEnabled = editType != EditType.THIS && !scheduleAuthority.isRepeatEditRestricted
    /**
     * An EXCEPT composition sets isRepeatExcept and also hides the section; a hidden calendar or
     * isSportsOnly hides it too.
     */
    return RepeatUiState(
        scheduleUiData = this,
        isRepeatExcept = eventRepeatCompositionType == RepeatCompositionType.EXCEPT,
        isEnabled = isEnabled,
        isVisible = eventRepeatCompositionType != RepeatCompositionType.EXCEPT && !calendarInfo.isHidden && !isSportsOnly,
    )
}
