/*
 * Gives a flow that emits month resource maps, computed on the IO dispatcher through
 * GetMonthResourceMapUseCase. It keeps the last request and a loading flag across calls. Each
 * collection first normalises the request to the first day of the month and merges in the previous
 * request's cache choice. A collection that starts while another load is running emits the current
 * cache snapshot and starts no second load.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.datetime.extension.firstDayOfMonth
import com.nhn.android.calendar.core.mobile.domain.month.MonthResourceCache
import com.nhn.android.calendar.core.model.schedule.SimpleScheduleResource
import java.time.LocalDate
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 월간 캘린더에서 리소스 리스트를 캐시 우선으로 가져와 준다.
 */
class GetFlowableMonthResourceMapUseCase @Inject constructor(
    private val monthResourceCache: MonthResourceCache,
    private val getMonthResourceMap: GetMonthResourceMapUseCase,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Set only for the duration of a getResourceMap call, so concurrent collectors fall back to
     * the cache instead of querying again.
     */
    private var loading = AtomicBoolean(false)

    /**
     * Shared across calls and written on every collection, so it holds the most recent month and
     * cache choice.
     */
    private var request: MonthResourceRequest? = null

    /**
     * Remembers a forced refresh: if the previous request for the same first-of-month had useCache
     * false, a repeat call with useCache true still gets false; a call with useCache false always
     * yields false.
     */
    private fun buildRequest(date: LocalDate, useCache: Boolean): MonthResourceRequest {
        val request = request

        val changedUseCache = if (useCache && request != null && date == request.localDate) {
            request.useCache
        } else {
            useCache
        }

        return MonthResourceRequest(date, changedUseCache)
    }

    /**
     * Nothing runs until the flow is collected, so the request and the loading check reflect
     * collection time rather than call time.
     */
    suspend fun observeMonthResourceMap(
        date: LocalDate,
        useCache: Boolean,
    ): Flow<Map<LocalDate, List<SimpleScheduleResource>>> = flow {
        val firstDayOfMonth = date.firstDayOfMonth()
        request = buildRequest(firstDayOfMonth, useCache)
        when {
            loading.get() -> emit(monthResourceCache.all.toMap())

            else -> {
                (request)?.let {
                    // The finally block clears the flag even if loading throws or the collector
                    // cancels, otherwise every later collection would only ever emit the cache.
                    loading.set(true)
                    try {
                        val result = getMonthResourceMap.getResourceMap(it.localDate, it.useCache)
                        emit(result)
                    } finally {
                        loading.set(false)
                    }
                }
            }
        }
    }.flowOn(ioDispatcher)
}
