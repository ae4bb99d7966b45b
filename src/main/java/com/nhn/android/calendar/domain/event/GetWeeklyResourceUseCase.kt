/*
 * Builds, for each date in a range, the day's non-diary events together with a sticker model,
 * after making sure schedules are loaded. The flow first asks the loader delegate for schedules
 * when the cache lacks the range's start date or a refresh is requested. It then queries every
 * date in turn and emits one map, with all this work running on the IO dispatcher.
 */
package com.nhn.android.calendar.domain.event

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.datetime.range.forEachDate
import com.nhn.android.calendar.core.mobile.domain.month.MonthResourceCache
import com.nhn.android.calendar.data.util.MonthScheduleLoaderDelegate
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.model.utils.excludeDiaryResources
import com.nhn.android.calendar.legacy.ui.util.ScheduleUiFilter
import com.nhn.android.calendar.model.WeekResourceList
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetWeeklyResourceUseCase @Inject constructor(
    private val monthResourceCache: MonthResourceCache,
    private val getDayResourceListUseCase: GetDayResourceListUseCase,
    private val monthScheduleLoaderDelegate: MonthScheduleLoaderDelegate,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    fun getWeeklyResources(parameters: LocalDateRange, refresh: Boolean): Flow<Map<LocalDate, WeekResourceList>> = flow {
        // Loading is keyed on the start date alone, and with refresh true the loader runs even
        // when the cache already holds that date.
        if (!monthResourceCache.contains(parameters.start) || refresh) {
            monthScheduleLoaderDelegate.loadSchedules(DatetimeSupport.instance.fromLocalDate(parameters.start), refresh)
        }
        val resourceList = mutableMapOf<LocalDate, WeekResourceList>()
        // Each date in the range gets one entry, and the map is emitted only after the whole range
        // is filled, so collectors receive a single complete value rather than partial days.
        parameters.forEachDate { date ->
            val dayList = getDayResourceListUseCase.getDayResourceList(
                DatetimeSupport.instance.fromLocalDate(date),
                true,
            ).getAllEvents()
            // Diary resources are dropped from the event list, but the sticker model is built from
            // the unfiltered day list.
            resourceList[date] = WeekResourceList(
                dayList.excludeDiaryResources(),
                ScheduleUiFilter.getStickerUiModel(
                    dayList,
                    DatetimeSupport.instance.fromLocalDate(date),
                ),
            )
        }
        emit(resourceList)
    }.flowOn(ioDispatcher)
}
