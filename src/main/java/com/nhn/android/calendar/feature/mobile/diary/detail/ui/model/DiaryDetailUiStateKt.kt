/*
 * Converts between the legacy Diary database model and the Success UI state, and adds query
 * helpers that screen logic uses to decide on saving, deleting and what to show. Loading a diary
 * runs through toDiaryDetailUiState, and saving runs back through toLegacyDiary. The remaining
 * helpers read or compare Success fields, and those taking the sealed base return false for
 * Loading and Error.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui.model

import com.nhn.android.calendar.core.common.support.extension.isTrue
import com.nhn.android.calendar.core.mobile.caldav.common.CalDavStatus
import com.nhn.android.calendar.core.mobile.data.mapper.toFileResource
import com.nhn.android.calendar.core.mobile.data.mapper.toLegacyFile
import com.nhn.android.calendar.core.mobile.model.file.FileResource
import com.nhn.android.calendar.core.mobile.sticker.StickerUtils
import com.nhn.android.calendar.legacy.location.WeatherResLoader
import com.nhn.android.calendar.legacy.model.db.diary.Diary
import com.nhn.android.calendar.legacy.model.db.file.File

fun DiaryDetailUiState.Success.toLegacyDiary(): Diary {
    // A missing weather state is stored as code -1.
    val weatherCode = weatherUiState?.weatherCode ?: -1
    val imageFiles = diaryImageFiles.map(FileResource::toLegacyFile)

    return Diary(
        diaryEventId = diaryEventId,
        diarySchedulePath = diarySchedulePath,
        diaryScheduleId = diaryScheduleId,
        date = date,
        stickerId = revisionStickerId,
        syncStatusCode = syncStatusCode,
        content = content,
        weatherCode = weatherCode,
        imageFiles = imageFiles,
    )
}

/**
 * A WeatherUiState is always built, even for a -1 code, so a round trip never restores a null
 * weather state. Any non-default sync code opens the sync failed dialog.
 */
fun Diary.toDiaryDetailUiState(): DiaryDetailUiState.Success {
    val weatherUiState = WeatherUiState(
        weatherCode = weatherCode,
        drawableResId = WeatherResLoader.getIconResource(weatherCode),
    )
    val diaryImageFiles = imageFiles.map(File::toFileResource)

    return DiaryDetailUiState.Success(
        diaryEventId = diaryEventId,
        diarySchedulePath = diarySchedulePath,
        diaryScheduleId = diaryScheduleId,
        date = date,
        revisionStickerId = StickerUtils.revisionStickerId(stickerId),
        syncStatusCode = syncStatusCode,
        content = content,
        weatherUiState = weatherUiState,
        diaryImageFiles = diaryImageFiles,
        shouldShowSyncFailedDialog = hasNonDefaultSyncStatus(),
    )
}

/**
 * Loading and Error states yield false because the safe cast gives null.
 */
fun DiaryDetailUiState.isDiaryFeedButtonShown(): Boolean {
    return (this as? DiaryDetailUiState.Success)?.shouldShowDiaryFeedButton.isTrue
}

fun DiaryDetailUiState.isImageAttachButtonShown(): Boolean {
    return (this as? DiaryDetailUiState.Success)?.shouldShowImageAttachButton.isTrue
}

/**
 * A null previous state is compared against an empty default Success. For example, empty content
 * with no images and sticker 501 against null gives false. Date and weather are not compared.
 */
fun DiaryDetailUiState.Success.hasContentChanged(diaryDetailUiState: DiaryDetailUiState.Success?): Boolean {
    val oldUiState = diaryDetailUiState ?: DiaryDetailUiState.Success()

    return content != oldUiState.content ||
        diaryImageFiles != oldUiState.diaryImageFiles ||
        revisionStickerId != oldUiState.revisionStickerId
}

fun DiaryDetailUiState.Success.isBlankDiary(): Boolean {
    // Uses isEmpty, so content made only of spaces keeps the diary from counting as blank.
    return content.isEmpty() &&
        diaryImageFiles.isEmpty() &&
        // 디폴트 스티커와 동일
        revisionStickerId == 501
}

fun DiaryDetailUiState.Success.isSavedDiary(): Boolean {
    // diaryEventId 값이 -1이 아니면 최소 한 번은 저장된 상태
    return diaryEventId != -1L
}

/**
 * Unlike negating isSavedDiary, this is false for Loading and Error.
 */
val DiaryDetailUiState.isNewDiary: Boolean
    get() = this is DiaryDetailUiState.Success && diaryEventId == -1L

fun Diary.hasNonDefaultSyncStatus(): Boolean {
    // 기본값을 제외하면 실패 상태임.
    return syncStatusCode != CalDavStatus.DEFAULT_STATUS
}
