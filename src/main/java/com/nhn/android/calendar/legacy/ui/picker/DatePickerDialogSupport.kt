/*
 * Wraps the date-picker bottom sheet for callers whose FragmentManager may be null. One call
 * registers a callback that receives the selected date split into year, month value and day of
 * month. The other call adds the sheet under a fixed tag.
 */
package com.nhn.android.calendar.legacy.ui.picker

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.ui.util.FragmentUtils
import kotlin.jvm.JvmStatic

object DatePickerDialogSupport {
    @JvmStatic
    fun setOnDateSelectedListener(
        manager: FragmentManager?,
        lifecycleOwner: LifecycleOwner,
        onDateSelected: (Int, Int, Int) -> Unit,
    ) {
        // With no manager, nothing is registered, so the callback never fires.
        if (manager == null) return
        DatePickerBottomSheetFragment.setResultListener(manager, lifecycleOwner) { selectedDate ->
            onDateSelected(selectedDate.year, selectedDate.monthValue, selectedDate.dayOfMonth)
        }
    }

    @JvmStatic
    fun show(manager: FragmentManager?) {
        // With no manager, the sheet is silently not shown.
        if (manager == null) return
        FragmentUtils.addDialogFragmentWithTag(manager, DatePickerBottomSheetFragment(), "DatePickerBottomSheetFragment")
    }

    data class DateSelectedEvent(val datetime: Datetime, val isDateChanged: Boolean = false)
}
