/*
 * Holds one habit template's fields as an immutable value that Android can pass inside a Parcel.
 */
package com.nhn.android.calendar.feature.habit.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default; start, end and alarm accept null but default to empty strings.
 */
@Parcelize
internal data class LocalizedHabitTemplate(
    val title: String = "",
    val start: String? = "",
    val end: String? = "",
    val sticker: Int = 501,
    val rrule: String = "",
    val alarm: String? = "",
    val targetPeriod: Int = 0,
) : Parcelable
