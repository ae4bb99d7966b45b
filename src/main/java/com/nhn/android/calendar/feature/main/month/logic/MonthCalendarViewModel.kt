/*
 * Keeps the month screen's selected date and its schedule data. The selected date lives in
 * AppDateHandler and is exposed as selectedDateFlow, while the MonthScheduleLoaderEngine callback
 * pushes loaded schedules into schedulesLiveData. currentDateTime remembers the last requested
 * month, so reloadSchedules can repeat it without clearing the cache.
 */
package com.nhn.android.calendar.feature.main.month.logic

import androidx.collection.LongSparseArray
import androidx.lifecycle.MutableLiveData

import com.nhn.android.calendar.core.mobile.appstate.AppDateHandler
import com.nhn.android.calendar.core.mobile.model.ui.month.MonthSchedule
import com.nhn.android.calendar.feature.main.month.ui.event.MonthViewEvent
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.ui.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import java.time.LocalDate

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class MonthCalendarViewModel @Inject constructor(
    private val appDateHandler: AppDateHandler,
) : BaseViewModel() {
    private val schedulesLiveData = MutableLiveData<LongSparseArray<List<MonthSchedule>>>()

    val selectedDateFlow: StateFlow<LocalDate> = appDateHandler.dateFlow

    /**
     * Set from the flow's value at construction, and changes to the selected date don't update it
     * until loadSchedules or resetToToday runs.
     */
    private var currentDateTime = DatetimeSupport.fromLocalDate(selectedDateFlow.value)

    val schedules: MutableLiveData<LongSparseArray<List<MonthSchedule>>>
        get() = schedulesLiveData

    fun setSelectedDate(selectDate: LocalDate) {
        appDateHandler.setDate(selectDate)
    }

    fun loadSchedules(
        dateTime: Datetime,
        clearCache: Boolean = true,
    ) {
        currentDateTime = dateTime
        MonthScheduleLoaderEngine
            .load(dateTime, clearCache) { schedulesLiveData.value = it }
    }

    fun reloadSchedules() {
        loadSchedules(currentDateTime, clearCache = false)
    }

    /**
     * Clears the engine first, then reloads for whatever date selectedDateFlow holds at this
     * moment, keeping the cache that the load itself would otherwise clear.
     */
    fun resetToToday() {
        MonthScheduleLoaderEngine.clear()
        currentDateTime = DatetimeSupport.fromLocalDate(selectedDateFlow.value)
        loadSchedules(currentDateTime, clearCache = false)
    }

    fun notifyMonthChanged(dateTime: Datetime) {
        EventBusProvider.post(MonthViewEvent.ChangeMonthTitleEvent(dateTime))
    }
}
