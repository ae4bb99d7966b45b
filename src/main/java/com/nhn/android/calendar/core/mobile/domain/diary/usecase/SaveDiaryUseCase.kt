/*
 * Validates a diary edit, converts the new diary and any original into event data, and hands both
 * to the diary repository to get the diary id. The save entry point wraps its arguments in
 * Parameters and goes through CoroutinesUseCase on the injected IO dispatcher, which runs execute
 * and returns a Result. Validation comes before any repository call, so a blank diary or a failed
 * sticker check throws before storage is reached. Once the repository returns the id,
 * onSyncStarted is notified.
 */
package com.nhn.android.calendar.core.mobile.domain.diary.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.mobile.appstate.event.AppEventNotification
import com.nhn.android.calendar.core.mobile.domain.diary.repository.DiaryRepository
import com.nhn.android.calendar.core.mobile.domain.sticker.StickerRepository
import com.nhn.android.calendar.legacy.model.db.diary.Diary
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SaveDiaryUseCase @Inject constructor(
    private val convertDiaryToEventDataUseCase: ConvertDiaryToEventDataUseCase,
    private val diaryRepository: DiaryRepository,
    private val stickerRepository: StickerRepository,
    private val appEventNotification: AppEventNotification,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<SaveDiaryUseCase.Parameters, Long>(dispatcher) {

    suspend fun save(originalDiary: Diary?, diary: Diary, diaryCalendarId: Long): Result<Long> {
        return invoke(Parameters(originalDiary = originalDiary, diary = diary, diaryCalendarId = diaryCalendarId))
    }

    override suspend fun execute(parameters: Parameters): Long {
        val targetDiary = parameters.diary

        // isBlank rejects both empty and whitespace-only content, so "  " fails just as "" does.
        if (targetDiary.content.isBlank()) {
            throw SaveTargetDiaryContentEmptyException()
        }

        if (isStickerExpired(parameters.originalDiary, targetDiary)) {
            throw SaveTargetStickerExpiredException()
        }

        // The list is rebuilt and each image file is cloned, so conversion receives new image
        // objects rather than the caller's.
        val diary = copyDiary(targetDiary)
        val diaryEventData = convertDiaryToEventDataUseCase.convert(diary, parameters.diaryCalendarId)
        // A new diary has no original, so the previous event data is null and the repository gets
        // a null oldEvent.
        val previousDiaryEventData = parameters.originalDiary?.let {
            convertDiaryToEventDataUseCase.convert(it, parameters.diaryCalendarId)
        }

        stickerRepository.removeSticker(diaryEventData.event.stickerId)

        val diaryId = diaryRepository.getDiaryIdOfEvent(
            oldEvent = previousDiaryEventData,
            newEvent = diaryEventData,
        )

        appEventNotification.onSyncStarted()

        return diaryId
    }

    private fun copyDiary(diary: Diary): Diary {
        return diary.copy(
            imageFiles = diary.imageFiles.map { it.clone() }
        )
    }

    private fun isStickerExpired(original: Diary?, target: Diary): Boolean {
        // An unchanged sticker id skips the repository lookup. A null original yields null here,
        // so the lookup is skipped only if the target's sticker id also equals null.
        return if (original?.stickerId == target.stickerId) {
            false
        } else {
            stickerRepository.isStickerAvailable(target.stickerId)
        }
    }

    data class Parameters(
        val originalDiary: Diary?,
        val diary: Diary,
        val diaryCalendarId: Long,
    )

    class SaveTargetStickerExpiredException : Exception("Diary sticker category has expired")
    class SaveTargetDiaryContentEmptyException : Exception("Diary Content must not be null nor empty")
}
