/*
 * Pairs a tapped date with whether that date has an attached photo.
 */
package com.nhn.android.calendar.feature.mobile.album.logic

import java.time.LocalDate

internal data class AlbumDateTap(
    val date: LocalDate,
    val hasAttachedPhoto: Boolean,
)
