/*
 * Links a file URL and LocalDate to an event id; isRecommended defaults to false.
 */
package com.nhn.android.calendar.core.mobile.model.album

import java.time.LocalDate

data class Photo(
    val eventId: Long,
    val fileUrl: String,
    val date: LocalDate,
    val isRecommended: Boolean = false,
)
