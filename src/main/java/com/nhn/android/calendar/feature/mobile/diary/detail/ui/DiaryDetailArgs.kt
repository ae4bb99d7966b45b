/*
 * Holds the arguments for the diary detail screen and rebuilds them from a SavedStateHandle. It
 * reads each entry with the key constants in the companion object and substitutes a default for
 * any entry that is absent.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui

import androidx.compose.runtime.Immutable
import androidx.lifecycle.SavedStateHandle
import java.time.DateTimeException
import java.time.LocalDate

@Immutable
data class DiaryDetailArgs(
    val isStartWithId: Boolean,
    val diaryEventId: Long,
    val diaryEventDate: LocalDate,
    val isNavigateFromDiaryHome: Boolean,
    val openImagePickerOnStart: Boolean = false,
) {
    /**
     * Each absent boolean entry becomes false, and an absent event id becomes -1L.
     */
    constructor(savedStateHandle: SavedStateHandle) : this(
        isStartWithId = savedStateHandle[IS_START_WITH_ID_KEY] ?: false,
        diaryEventId = savedStateHandle[DIARY_EVENT_ID_KEY] ?: -1L,
        // Falls back to today when the stored epoch day is out of range
        diaryEventDate = try {
            // A missing date key reads as epoch day -1, which is a valid date (1969-12-31). Only
            // out-of-range stored values reach the catch.
            LocalDate.ofEpochDay(savedStateHandle[DATE_KEY] ?: -1L)
        } catch (e: DateTimeException) {
            LocalDate.now()
        },
        isNavigateFromDiaryHome = savedStateHandle[NAVIGATE_FROM_DIARY_HOME_KEY] ?: false,
        openImagePickerOnStart = savedStateHandle[OPEN_IMAGE_PICKER_ON_START_KEY] ?: false,
    )

    companion object {
        const val IS_START_WITH_ID_KEY = "isStartWithId"
        const val DIARY_EVENT_ID_KEY = "diaryEventId"
        const val DATE_KEY = "date"
        const val NAVIGATE_FROM_DIARY_HOME_KEY = "navigateFromDiaryHome"
        const val OPEN_IMAGE_PICKER_ON_START_KEY = "openImagePickerOnStart"
        const val LAST_VIEWING_DATE_KEY = "lastViewingDate"
    }
}

/**
 * Requires both flags, so starting with an id from anywhere other than diary home yields false.
 */
internal fun DiaryDetailArgs.isNavigateFromDiaryHomeAndStartWithId() = isNavigateFromDiaryHome && isStartWithId
