package com.nhn.android.calendar.legacy.ui.picker

/**
 * Hears the settled date and time of a scroll date-time picker. Months are 1-based, hours 0..23.
 */
fun interface OnDateTimeChangeListener {
    fun onDateTimeChanged(isLeap: Boolean, year: Int, month: Int, day: Int, hour: Int, minute: Int)
}
