/*
 * Defines the diary detail screen's UI state as one of three cases: Loading, Success holding the
 * editable diary, or Error holding a message. The Success defaults describe an unsaved, empty
 * diary. An event id of -1 means the diary was never saved, and sticker 501 is the default sticker
 * that the blank-diary check also uses. The boolean "should" fields tell the UI which dialogs,
 * buttons, coach marks and scroll or focus actions to apply.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui.model

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.model.file.FileResource
import java.time.LocalDate

/**
 * Marked stable so Compose can skip recomposing readers when an equal state instance is passed
 * again.
 */
@Stable
sealed class DiaryDetailUiState {
    object Loading : DiaryDetailUiState()
    /**
     * Immutable snapshot, so updates go through copy(); data-class equality lets callers detect
     * changes by comparing fields.
     */
    data class Success(
        val diaryEventId: Long = -1L,
        val diarySchedulePath: String = "",
        val diaryScheduleId: String = "",
        val date: LocalDate = LocalDate.now(),
        val revisionStickerId: Int = 501,
        val syncStatusCode: Int = 0,
        val content: String = "",
        val weatherUiState: WeatherUiState? = null,
        val diaryImageFiles: List<FileResource> = emptyList(),
        @StringRes val messageResId: Int? = null,
        val contentMaxLength: Int = 10000,
        val shouldScrollToLastImage: Boolean = false,
        val shouldShowSyncFailedDialog: Boolean = false,
        val shouldShowFileMaxCountDialog: Boolean = false,
        val shouldShowRemoveImageConfirmDialog: Boolean = false,
        val shouldShowImageAttachButton: Boolean = false,
        val shouldShowDiaryFeedButton: Boolean = false,
        val shouldShowImageAttachCoachMark: Boolean = false,
        val shouldSetInitialFocus: Boolean = false,
    ) : DiaryDetailUiState()

    /**
     * Carries display text as UiText so it can be a resource or a literal string.
     */
    data class Error(
        val message: UiText
    ) : DiaryDetailUiState()
}
