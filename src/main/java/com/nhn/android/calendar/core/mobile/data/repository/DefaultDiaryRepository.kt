/*
 * Implements the diary repository by sending reads to DiaryDAO and event saves to EventDbUpdater,
 * running each suspend call on the injected IO dispatcher. The paging flow builds a Pager over the
 * DAO's paging source and starts it some way before a requested position. Each loaded diary then
 * passes through diaryDao.insert. Date-range reads copy a cursor into a list.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.mobile.data.mapper.DiaryCursorMapper
import com.nhn.android.calendar.core.mobile.database.diary.DiaryDAO
import com.nhn.android.calendar.core.mobile.domain.diary.repository.DiaryRepository
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.legacy.database.EventDbUpdater
import com.nhn.android.calendar.legacy.model.db.diary.Diary
import com.nhn.android.calendar.legacy.model.db.event.EventData

import java.time.LocalDate

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DefaultDiaryRepository @Inject constructor(
    private val diaryDao: DiaryDAO,
    private val eventDbUpdater: EventDbUpdater,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : DiaryRepository {

    override suspend fun getDiaryByDate(date: LocalDate): Diary? = withContext(dispatcher) {
        diaryDao.findByDate(date = date)
    }

    override suspend fun getDiaryIndex(diaryId: Long, isWebProduct: Boolean): Int = withContext(dispatcher) {
        // A null count from the DAO becomes index 0, and the count runs descending only when
        // isWebProduct is true.
        diaryDao.countByEvent(eventId = diaryId, descending = isWebProduct) ?: 0
    }

    override suspend fun getDiary(id: Long): Diary? = withContext(dispatcher) {
        diaryDao.select(id)
    }

    override fun getDiaryPagingDataFlow(
        position: Int?,
        isWebProduct: Boolean,
        pageSize: Int,
    ): Flow<PagingData<Diary>> {
        // The first load covers three pages. With pageSize 20, initialLoadSize is 60, so position
        // 50 gives initialKey 20 and position 10 clamps to 0. A null position leaves the key null.
        val config = PagingConfig(
            pageSize = pageSize,
            initialLoadSize = pageSize * 3,
        )

        // 초기 로딩 크기의 절반만큼 앞 부분부터 로딩
        val initialKey = position?.let { maxOf(0, it - (config.initialLoadSize / 2)) }

        val pager = Pager(
            config = config,
            initialKey = initialKey,
        ) {
            // The factory returns a fresh paging source on every call, as Pager needs after each
            // invalidation.
            diaryDao.pagingSource(isWebProduct)
        }

        return pager.flow
            .map { pagingData ->
                pagingData.map { diary ->
                    withContext(dispatcher) {
                        // Each paged diary is swapped for the Diary that insert returns, with the
                        // call switched onto the dispatcher once per item.
                        diaryDao.insert(diary)
                    }
                }
            }
    }

    override suspend fun getClosestDiaryDate(date: LocalDate): LocalDate? = withContext(dispatcher) {
        diaryDao.findDateBefore(date = date)
    }

    override suspend fun getDiariesBetween(startDate: LocalDate, endDate: LocalDate): List<Diary> =
        withContext(dispatcher) {
            val cursor = diaryDao.queryDateRange(startDate, endDate)
            val list = mutableListOf<Diary>()

            // A null cursor, or one where moveToFirst fails because it is empty, yields an empty
            // list. The use block closes the cursor after reading.
            cursor?.use {
                if (it.moveToFirst()) {
                    do {
                        list.add(DiaryCursorMapper.map(it))
                    } while (it.moveToNext())
                }
            }
            list
        }

    override suspend fun getDiaryIdOfEvent(oldEvent: EventData?, newEvent: EventData): Long =
        withContext(dispatcher) {
            // id가 -1이면 아직 저장되지 않은 새 일정
            val editType = if (newEvent.event.eventId == -1L) EditType.NEW else EditType.ALL
            // The Long that save returns is passed back unchanged as the diary id.
            eventDbUpdater.save(oldEvent, newEvent, editType, false)
        }
}
