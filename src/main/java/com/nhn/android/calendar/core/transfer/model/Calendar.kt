/*
 * Moshi-serializable calendar with its id, name and integer color.
 */
package com.nhn.android.calendar.core.transfer.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Calendar(val calendarId: Long, val calendarName: String, val calendarColor: Int)
