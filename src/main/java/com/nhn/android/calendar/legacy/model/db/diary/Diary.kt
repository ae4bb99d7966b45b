/*
 * Holds one diary entry as an immutable value: date, text, sticker, weather code and image files,
 * tied to an event id and a calendar id.
 */
package com.nhn.android.calendar.legacy.model.db.diary

import com.nhn.android.calendar.legacy.model.db.file.File
import java.time.LocalDate

data class Diary(
    val diaryEventId: Long = UNSET_LONG_ID,
    val calendarId: Long = UNSET_LONG_ID,
    val diarySchedulePath: String = "",
    val diaryScheduleId: String = "",
    val date: LocalDate = LocalDate.now(),
    val stickerId: Int = 501,
    val syncStatusCode: Int = 0,
    val content: String = "",
    val weatherCode: Int = UNSET_ID,
    val sticker: Any? = null,
    val imageFiles: List<File> = emptyList(),
) {
    companion object {
        /**
         * Defaults that mark ids and weather code as unset.
         */
        const val UNSET_ID = -1
        const val UNSET_LONG_ID = -1L
    }
}
