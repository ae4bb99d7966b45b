/*
 * Carries the date, time, schedule type and create mode that open a schedule detail screen, and
 * derives an adjusted copy, a fallback date and visible-option flags from them. Apart from the
 * mutable isAnniversary, changes go through copy, so adjustSelectedDate leaves the original
 * untouched.
 */
package com.nhn.android.calendar.feature.detail.base.ui

import com.nhn.android.calendar.core.domain.repeat.RepeatUtils
import com.nhn.android.calendar.core.mobile.appstate.GlobalAppDateHandler
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.feature.detail.views.ui.VisibleOption
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.datetime.toLocalDate3
import java.time.LocalDate
import java.time.LocalTime

@Suppress("DataClassShouldBeImmutable")
data class ScheduleDetailArgument(
    val selectedDate: LocalDate?,
    val selectedTime: LocalTime?,
    val scheduleType: ScheduleType,
    val createMode: ScheduleDetailCreateMode?,
    var isAnniversary: Boolean = false,
) {
    fun adjustSelectedDate(parentStartDatetime: Datetime): ScheduleDetailArgument {
        // Returns this when selectedDate is null or the adjustment yields null; otherwise both
        // date and time come from one adjusted Datetime, with seconds kept.
        val adjusted = selectedDate?.let { localDate ->
            RepeatUtils.getAdjustedSelectedDate(parentStartDatetime, DatetimeSupport.fromLocalDate(localDate))
        } ?: return this
        return copy(
            selectedDate = adjusted.toLocalDate3(),
            selectedTime = adjusted.run { LocalTime.of(hourOfDay, minute, second) },
        )
    }

    fun getSelectedDateOrToday(): LocalDate = selectedDate ?: GlobalAppDateHandler.instance.getLatestSelectedDate()

    fun toVisibleOption(): VisibleOption =
        VisibleOption(
            isWriteOrCopyMode,
            isAnniversary,
        )

    /**
     * True only for Write, Copy and AIScheduleEdit; false for every other mode and for a null
     * createMode.
     */
    val isWriteOrCopyMode: Boolean
        get() =
            createMode is ScheduleDetailCreateMode.Write ||
                createMode is ScheduleDetailCreateMode.Copy ||
                createMode is ScheduleDetailCreateMode.AIScheduleEdit
}
