/*
 * Forwards a diary id and the isAppend flag to DiaryRepository.getDiaryIndex and returns its
 * nullable index unchanged; isAppend is true when the caller omits it.
 */
package com.nhn.android.calendar.core.mobile.domain.diary.usecase

import com.nhn.android.calendar.core.mobile.domain.diary.repository.DiaryRepository
import javax.inject.Inject

class GetDiaryIndexUseCase @Inject constructor(
    private val diaryRepository: DiaryRepository,
) {

    suspend fun getDiaryIndex(id: Long, isAppend: Boolean = true): Int? {
        return diaryRepository.getDiaryIndex(id, isAppend)
    }
}
