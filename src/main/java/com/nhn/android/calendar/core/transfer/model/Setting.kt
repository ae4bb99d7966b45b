/*
 * Four setting values read and written as JSON by Moshi; only fixedZoneId may be null.
 */
package com.nhn.android.calendar.core.transfer.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Setting(
    val isBlueSaturday: Boolean,
    val weekStartDay: Int,
    val isHabitCompleteVisible: Boolean,
    val fixedZoneId: String?,
)
