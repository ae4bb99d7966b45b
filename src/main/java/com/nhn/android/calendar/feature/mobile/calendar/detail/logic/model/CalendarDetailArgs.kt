/*
 * Reads the calendar detail screen's navigation arguments from a SavedStateHandle under fixed
 * keys. Each missing key falls back to a default, so an absent id gives -1, an absent path an
 * empty string and an absent flag false.
 */
package com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model

import androidx.lifecycle.SavedStateHandle

/**
 * 캘린더 상세 화면의 NavArgs를 타입 안전하게 처리하기 위한 모델
 */
internal data class CalendarDetailArgs(
    val calendarId: Long = DEFAULT_CALENDAR_ID,
    val calendarPath: String = DEFAULT_CALENDAR_PATH,
    val isShareCalendarCreation: Boolean = DEFAULT_IS_SHARE_CALENDAR_CREATION,
) {
    constructor(savedStateHandle: SavedStateHandle) : this(
        calendarId = savedStateHandle.get<Long>(CALENDAR_ID_KEY) ?: DEFAULT_CALENDAR_ID,
        calendarPath = savedStateHandle.get<String>(CALENDAR_PATH_KEY).orEmpty(),
        isShareCalendarCreation = savedStateHandle.get<Boolean>(SHARE_CALENDAR_CREATION_KEY) ?: false,
    )

    internal companion object {
        const val CALENDAR_ID_KEY = "calendarId"
        const val CALENDAR_PATH_KEY = "calendarPath"
        const val SHARE_CALENDAR_CREATION_KEY = "isShareCalendarCreation"

        // -1 means that no existing calendar id was passed.
        const val DEFAULT_CALENDAR_ID = -1L
        const val DEFAULT_IS_SHARE_CALENDAR_CREATION = false
        const val DEFAULT_CALENDAR_PATH = ""
    }
}
