/*
 * Loads per-week schedule lists for one month through MonthScheduleLoader and exposes them as
 * LiveData for the month screen. The last requested date is remembered, so reload and reset can
 * fetch that month again without the cache. Results are delivered with postValue, which lets the
 * loader callback run on any thread.
 */
package com.nhn.android.calendar.ui.main.month

import androidx.collection.LongSparseArray
import androidx.lifecycle.MutableLiveData
import com.nhn.android.calendar.common.CalendarTime
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.support.event.EventBusProvider
import com.nhn.android.calendar.ui.base.BaseViewModel
import com.nhn.android.calendar.ui.main.month.event.MonthViewEvent
import com.nhn.android.calendar.ui.main.month.schedule.MonthScheduleLoader
import com.nhn.android.calendar.ui.schedule.UIEventResource

class MonthCalendarViewModel : BaseViewModel() {

    private val monthSchedules: MutableLiveData<LongSparseArray<List<UIEventResource>>> =
        MutableLiveData()

    val schedules: MutableLiveData<LongSparseArray<List<UIEventResource>>> get() = monthSchedules

    private var dateTime = CalendarTime.getInstance().selectedDatetime

    fun loadMonthSchedules(dateTime: Datetime, useCache: Boolean = true) {
        // Stored before loading so that reloadMonthSchedules repeats this same month.
        this.dateTime = dateTime

        MonthScheduleLoader.loadMonthSchedule(
            dateTime = this.dateTime,
            useCache = useCache,
            callback = { monthSchedules.postValue(it) },
        )
    }

    fun reloadMonthSchedules() {
        loadMonthSchedules(dateTime = dateTime, useCache = false)
    }

    fun resetToToday() {
        // Clears the loader cache before going back to the selected date, so the following load
        // cannot be served from it.
        MonthScheduleLoader.clearCache()

        dateTime = CalendarTime.getInstance().selectedDatetime
        loadMonthSchedules(dateTime, false)
    }

    fun notifyMonthTitleChanged(dateTime: Datetime) {
        EventBusProvider
            .post(MonthViewEvent.ChangeMonthTitleEvent(dateTime))
    }
}
