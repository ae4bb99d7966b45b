/*
 * Shows a material date picker opened at the app-wide selected date. When the user confirms a
 * date, it stores that date as the new selection and posts a DateSelectedEvent on the event bus.
 * show guards against null arguments and reads the current selection from CalendarTime, showDialog
 * styles the dialog, and the dialog's listener calls selectDate.
 */
package com.nhn.android.calendar.ui.picker

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.CalendarTime
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.support.date.SupportDateTime
import com.nhn.android.calendar.support.event.EventBusProvider
import com.nhn.android.calendar.support.theme.AppThemeSupport
import com.nhn.android.calendar.support.util.ThemeResourceUtils
import com.nhn.android.calendar.legacy.ui.util.FragmentUtils
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

object DatePickerDialogSupport {

    private fun selectDate(year: Int, month: Int, day: Int) {
        val selectedDatetime = Datetime(year, month, day)
        // The new date is compared before setSelectedDatetime overwrites the selection, because
        // otherwise the two dates would always match. Picking the date that is already selected
        // gives dateChanged false, yet the event is still posted.
        val dateChanged = !selectedDatetime.isEqualTo(
            CalendarTime.getInstance().selectedDatetime,
            true
        )
        CalendarTime.getInstance().setSelectedDatetime(selectedDatetime)
        EventBusProvider.post(
            DateSelectedEvent(
                selectedDatetime,
                dateChanged
            )
        )
    }

    @JvmStatic
    fun show(context: Context?, fragmentManager: FragmentManager?) {
        // If either argument is missing, no dialog is shown and no event is posted.
        if (context == null || fragmentManager == null) {
            return
        }
        val selectedDateTime = CalendarTime.getInstance().selectedDatetime
        showDialog(context, fragmentManager, selectedDateTime)
    }

    private fun showDialog(
        context: Context,
        fragmentManager: FragmentManager,
        datetime: Datetime
    ) {
        val highlightColor = ThemeResourceUtils.getColor(
            context, R.color.theme_schedule_name
        )
        val enabledColor = ThemeResourceUtils.getColor(
            context, R.color.theme_naver_green
        )
        val datePickerDialog = DatePickerDialog.newInstance(
            DatePickerDialog.OnDateSetListener { _: DatePickerDialog?, year: Int, month: Int, day: Int ->
                selectDate(
                    year,
                    month,
                    day
                )
            },
            datetime.year,
            datetime.month,
            datetime.dayOfMonth
        ).apply {
            setVersion(DatePickerDialog.Version.VERSION_1)
            // Limits the year list to the years between SupportDateTime's solar minimum and
            // maximum.
            setYearRange(
                SupportDateTime.getSolarMinimum().year,
                SupportDateTime.getSolarMaximum().year
            )
            setThemeDark(AppThemeSupport.isDarkTheme())
            // The accent uses the green theme color, while both buttons share the schedule name
            // color.
            setAccentColor(enabledColor)
            setOkColor(highlightColor)
            setCancelColor(highlightColor)
        }
        FragmentUtils.showDialogFragmentWithDefaultTag(fragmentManager, datePickerDialog)
    }

    data class DateSelectedEvent(
        val datetime: Datetime,
        val isDateChanged: Boolean = false
    )
}
