/*
 * Parcelable set of display strings for TimetableConfirmDialogFragment, passed through fragment
 * arguments; the nullable fields may be absent.
 */
package com.nhn.android.calendar.feature.write.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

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
