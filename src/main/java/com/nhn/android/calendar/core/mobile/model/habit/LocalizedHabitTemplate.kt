/*
 * Parcelable habit template. By default the title, times, rrule and alarm are empty, the sticker
 * is 501 and targetPeriod is 0.
 */
package com.nhn.android.calendar.core.mobile.model.habit

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LocalizedHabitTemplate(
    val title: String = "",
    val start: String? = "",
    val end: String? = "",
    val sticker: Int = 501,
    val rrule: String = "",
    val alarm: String? = "",
    val targetPeriod: Int = 0,
) : Parcelable
