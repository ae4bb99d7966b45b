/*
 * Fills SimpleEventDetailCache with place and reply details for the schedules on today's and
 * tomorrow's day pages. loadCache wraps its arguments in a Parameter and calls the base invoke,
 * and the class passes ioDispatcher to that base. execute stops unless the current page is today
 * or tomorrow. Otherwise it gathers both pages' schedules, drops repeated ids and runs the cache
 * clean-up before fetching. It then stores each fetched detail under its eventId and the two-day
 * range.
 */
package com.nhn.android.calendar.domain.day

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.datetime.extension.daysSinceMinimumDate
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleModel
import com.nhn.android.calendar.core.mobile.model.schedule.hasPlace
import com.nhn.android.calendar.data.day.SimpleEventDetailCache
import com.nhn.android.calendar.feature.main.day.ui.model.DayPagerDataMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class LoadSimpleEventDetailCacheUseCase @Inject constructor(
    private val getSimpleEventDetails: GetSimpleEventDetailsUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<LoadSimpleEventDetailCacheUseCase.Parameter, Unit>(coroutineDispatcher = ioDispatcher) {

    suspend fun loadCache(
        currentPage: Long,
        dayPagerData: DayPagerDataMap,
    ) = super.invoke(
        Parameter(
            currentPage = currentPage,
            dayPagerDataMap = dayPagerData,
        ),
    )

    /**
     * Page ids are compared with day counts from the minimum date, so if today is day 100 the
     * range is 100..101.
     */
    private fun todayRange(): LongRange {
        val today = LocalDateSupport.today().daysSinceMinimumDate()
        return today..(today + 1L)
    }

    // 캐시된 키와 장소가 있는 일정의 키를 캐시에서 지운다.
    private suspend fun cleanUpCache(scheduleList: List<ScheduleModel>) {
        val previousKeys = SimpleEventDetailCache.getKeys()
        val newKeys = scheduleList.filter(ScheduleModel::hasPlace).map(ScheduleModel::id)
        SimpleEventDetailCache.cleanUp(previousKeys + newKeys)
    }

    override suspend fun execute(parameters: Parameter) {
        val scheduleList = mutableListOf<ScheduleModel>()

        // 오늘과 내일 페이지인 경우만 캐시한다.
        val today = todayRange()
        // Only today's or tomorrow's page goes on; for example, page 102 with today at 100 returns
        // without touching the cache.
        if (parameters.currentPage !in today.first..today.last) {
            return
        }
        // A page missing from the map, or one with null models, adds nothing.
        today.forEach { pageId ->
            parameters.dayPagerDataMap.get(pageId)?.dayScheduleModelList?.schedules?.let { schedules ->
                scheduleList.addAll(schedules)
            }
        }

        // 같은 정보를 요청하지 않도록 중복 제거
        val scheduleKeys = HashSet<Long>()
        // Keeps each id's first occurrence in page order, so a schedule listed on both days is
        // requested once.
        val noDuplicateScheduleList = mutableListOf<ScheduleModel>()
        scheduleList.forEach { data ->
            if (scheduleKeys.add(data.id)) {
                noDuplicateScheduleList.add(data)
            }
        }

        // With no schedules the cache is left as it was.
        if (noDuplicateScheduleList.isEmpty()) {
            return
        }

        cleanUpCache(noDuplicateScheduleList)
        // Clean-up has already run, so a null result returns with the cache cleaned but not
        // refilled.
        val details = getSimpleEventDetails(today, noDuplicateScheduleList).getOrNull() ?: return
        details.forEach { detail ->
            SimpleEventDetailCache.put(detail.eventId, today, detail)
        }
    }

    data class Parameter(
        val currentPage: Long,
        val dayPagerDataMap: DayPagerDataMap,
    )
}
