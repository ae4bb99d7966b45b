/*
 * Holds two ids and a teacher name, and has no Moshi JsonClass annotation.
 */
package com.nhn.android.calendar.core.transfer.model

data class Subject(
        val subjectId: Long,
        val calendarId: Long,
        val teacher: String,
)
