/*
 * Holds a date plus flags for photo presence and a month change.
 */
package com.nhn.android.calendar.feature.mobile.album.logic

import java.time.LocalDate

internal data class AttachedDateAlign(
    val date: LocalDate,
    val photoAppears: Boolean,
    val monthChanged: Boolean,
)
