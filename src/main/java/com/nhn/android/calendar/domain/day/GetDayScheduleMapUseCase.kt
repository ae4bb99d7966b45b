/*
 * Builds a map from day index to that day's schedule list for each date in a load request, running
 * on the injected IO dispatcher. For every requested date, execute loads the date's month through
 * the delegate, reads the day's schedules from the repository, drops duplicates and stores the
 * list under the date's day count. The filled sparse array is then wrapped in a DayScheduleMap.
 */
package com.nhn.android.calendar.domain.day

import android.util.LongSparseArray
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.datetime.extension.daysSinceMinimumDate
import com.nhn.android.calendar.core.mobile.data.repository.DefaultScheduleRepository
import com.nhn.android.calendar.data.day.DayScheduleMap
import com.nhn.android.calendar.data.day.DayScheduleModelList
import com.nhn.android.calendar.data.util.MonthScheduleLoaderDelegate
import com.nhn.android.calendar.feature.main.day.ui.model.LoadRequestDateList
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetDayScheduleMapUseCase @Inject constructor(
    private val scheduleRepository: DefaultScheduleRepository,
    private val monthScheduleLoaderDelegate: MonthScheduleLoaderDelegate,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<LoadRequestDateList, DayScheduleMap>(dispatcher) {
    override suspend fun execute(params: LoadRequestDateList): DayScheduleMap {
        // Keys are day counts, and only the requested days get an entry.
        val dayScheduleModelListArray = LongSparseArray<DayScheduleModelList>()
        params.forEachDate {
            collectDaySchedules(dayScheduleModelListArray, it)
        }
        return DayScheduleMap(dayScheduleModelListArray)
    }

    // Loads the month's schedules first, then keeps the day's schedules unique by id, type and original start.
    private fun collectDaySchedules(
        dayScheduleModelListArray: LongSparseArray<DayScheduleModelList>,
        it: LocalDate
    ) {
        monthScheduleLoaderDelegate.loadSchedules(DatetimeSupport.fromLocalDate(it), false)
        val daySchedules = scheduleRepository.getDaySchedules(it, false)
        // The key is a list, so list equality compares all three fields. Two entries with the same
        // id, type and originStart collapse to the first one, but entries that differ in any one
        // field are both kept.
        val schedules = daySchedules.toList().distinctBy {
            listOf(
                it.id,
                it.type,
                it.originStart
            )
        }

        // If the request holds the same date twice, this put replaces the earlier list under that
        // key.
        dayScheduleModelListArray.put(it.daysSinceMinimumDate().toLong(), DayScheduleModelList(schedules))
    }
}
