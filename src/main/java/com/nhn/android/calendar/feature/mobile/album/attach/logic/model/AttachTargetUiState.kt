/*
 * Holds the display data for one schedule row that photos can be attached to, as a
 * Compose-immutable value whose lists of rows are built by copying it.
 */
package com.nhn.android.calendar.feature.mobile.album.attach.logic.model

import androidx.annotation.ColorRes
import androidx.compose.runtime.Immutable
import com.nhn.android.calendar.feature.mobile.album.logic.ScheduleRowSubline
import java.time.LocalDate

/**
 * When startAtMillis is null, the string template writes the text null into scheduleKey, so
 * untimed rows are told apart by scheduleId alone.
 */
@Immutable
data class AttachTargetUiState(
    val scheduleId: Long,
    val calendarId: Long,
    val startDate: LocalDate,
    val firstLineHeader: String,
    val firstLineContent: String,
    val secondLineHeader: String,
    val secondLineContent: String,
    @ColorRes val barColorResId: Int,
    val title: String,
    val isCompleted: Boolean,
    val isWait: Boolean,
    val subline: ScheduleRowSubline,
    val attachedFileCount: Int,
    val isRepeat: Boolean,
    val startAtMillis: Long? = null,
    val isAnniversary: Boolean = false,
    val nudge: AttachNudgeUiState? = null,
) {
    // Combines the occurrence start time with the schedule id so repeated occurrences stay distinct.
    val scheduleKey: String
        get() = "$startAtMillis/$scheduleId"
}
