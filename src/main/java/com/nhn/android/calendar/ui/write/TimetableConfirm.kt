/*
 * Parcelable data class that holds timetable confirmation values as strings, so it can be passed
 * in a Bundle; the last five fields may be null.
 */
package com.nhn.android.calendar.ui.write

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TimetableConfirm(
    val type: String,
    val semester: String,
    val dayOfWeek: String,
    val time: String,
    val lessonMinute: String?,
    val restMinute: String?,
    val includeZeroLesson: String?,
    val lunchTime: String?,
    val cleanTime: String?,
) : Parcelable
