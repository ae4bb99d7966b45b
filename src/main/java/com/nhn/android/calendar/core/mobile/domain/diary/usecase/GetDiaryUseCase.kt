package com.nhn.android.calendar.core.mobile.domain.diary.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.FlowUseCase
import com.nhn.android.calendar.core.mobile.domain.diary.repository.DiaryRepository
import com.nhn.android.calendar.legacy.model.db.diary.Diary
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetDiaryUseCase @Inject constructor(
    private val diaryRepository: DiaryRepository,
    @IoDispatcher
    private val dispatcher: CoroutineDispatcher,
) : FlowUseCase<DiaryFilter, Diary>() {

    override fun createFlow(parameters: DiaryFilter): Flow<Diary> {
        return when (parameters) {
            is DiaryFilter.ByDate -> flow {
                val diary = diaryRepository.getDiaryByDate(parameters.date)
                // A missing diary emits nothing, so the flow completes empty instead of emitting
                // null. Collectors must handle getting no value.
                diary?.let {
                    emit(it)
                }
            }.flowOn(dispatcher)

            is DiaryFilter.ById -> flow {
                // The result of getDiary is handled the same way as in the date branch: it is
                // emitted only when it is not null.
                val id = diaryRepository.getDiary(parameters.id)
                id?.let {
                    emit(it)
                }
            }.flowOn(dispatcher)
        }
    }
}
