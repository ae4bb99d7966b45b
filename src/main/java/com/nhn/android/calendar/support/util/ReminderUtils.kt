/*
 * Reminder helpers for the write screen: the limit message, the list label for a reminder time,
 * and the rules for when the repeat-modify dialog and the reminder UI appear.
 */
package com.nhn.android.calendar.support.util

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.locale.LocaleInfo
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.domain.date.GetTimeStringUseCase
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderUiType
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.mobile.model.write.WriteType
import com.nhn.android.calendar.feature.write.ui.OnWriteActivityModeListener
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import java.time.LocalDateTime

object ReminderUtils {

    @JvmStatic
    fun getExceedAlarmText(): String {
        // Fills the message's placeholder with the fixed number 10.
        return ResourceUtils.getString(R.string.exceed_alarm_message, 10)
    }

    @JvmStatic
    fun getReminderTextForList(context: Context, localDateTime: LocalDateTime): String {
        // Joins the date with weekday, in the context's locale, to the time from getTimeString
        // with a single space.
        return localDateTime.format(DateTimeFormatters.dateWithWeekday.withLocale(LocaleInfo.getLocale(context))) + " " +
            getTimeString(context, localDateTime)
    }

    @JvmStatic
    fun needToShowRepeatModifyDialog(writeType: WriteType, type: EditType?, viewId: Int): Boolean {
        // True only when modifying an entry that is neither SUBJECT nor TIMETABLE, and only when
        // the tap came from the reminder edit button or a chip's remove control.
        return writeType != WriteType.SUBJECT &&
            writeType != WriteType.TIMETABLE &&
            type == EditType.MODIFY &&
            (
                viewId == R.id.write_reminder_view_edit_button ||
                    viewId == R.id.reminder_chip_view_remove
                )
    }

    @VisibleForTesting
    fun getTimeString(context: Context, localDateTime: LocalDateTime): String {
        // Formats only the time of day, passing the 24-hour, AM and PM format resources to
        // GetTimeStringUseCase.
        return GetTimeStringUseCase().formatTime(
            context = context,
            timeResource = GetTimeStringUseCase.TimeResource(
                R.string.time_24_string_format,
                R.string.time_am_string_format,
                R.string.time_pm_string_format,
            ),
            time = localDateTime.toLocalTime(),
        )
    }

    fun isReminderUiVisible(
        reminderUiType: ReminderUiType,
        mode: OnWriteActivityModeListener.WriteActivityMode?,
    ): Boolean {
        // && binds tighter than ||, so calendar reminders always show, and timetable reminders
        // show in every mode except CREATE, including a null mode.
        return reminderUiType == ReminderUiType.CALENDAR ||
            reminderUiType == ReminderUiType.TIMETABLE && mode != OnWriteActivityModeListener.WriteActivityMode.CREATE
    }
}
