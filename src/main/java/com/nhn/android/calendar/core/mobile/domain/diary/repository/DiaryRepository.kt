package com.nhn.android.calendar.core.mobile.domain.diary.repository

import androidx.paging.PagingData
import com.nhn.android.calendar.legacy.model.db.diary.Diary
import com.nhn.android.calendar.legacy.model.db.event.EventData
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

/**
 * 일정기록 리포지토리.
 */
interface DiaryRepository {
    /**
     * 일정기록 조회
     */
    suspend fun getDiaryByDate(date: LocalDate): Diary?

    /**
     * 일정기록 인덱스 조회
     */
    suspend fun getDiaryIndex(diaryId: Long, isWebProduct: Boolean): Int

    /**
     * 일정 기록 조회.
     */
    suspend fun getDiary(id: Long): Diary?

    /**
     * 일정기록 Paging 데이터 조회
     */
    fun getDiaryPagingDataFlow(position: Int?, isWebProduct: Boolean = true, pageSize: Int = PAGE_SIZE): Flow<PagingData<Diary>>

    /**
     * 가장 가까운 일정기록 날짜 조회
     */
    suspend fun getClosestDiaryDate(date: LocalDate): LocalDate?

    /**
     * 특정 날짜 내 일정기록 조회
     */
    suspend fun getDiariesBetween(startDate: LocalDate, endDate: LocalDate): List<Diary>

    /**
     * The first event may be null and the second may not; the result is delivered as a Long.
     */
    suspend fun getDiaryIdOfEvent(oldEvent: EventData?, newEvent: EventData): Long

    companion object {
        const val PAGE_SIZE = 15
        const val INITIAL_LOAD_SIZE = PAGE_SIZE * 2
        const val PREFETCH_DISTANCE = 3
    }
}
