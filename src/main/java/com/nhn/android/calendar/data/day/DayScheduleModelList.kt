/*
 * Wraps a list of ScheduleModel and forwards grouping and mapping to the Kotlin collection
 * functions.
 */
package com.nhn.android.calendar.data.day

import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleModel

data class DayScheduleModelList(
    private val scheduleModelList: List<ScheduleModel>,
) {

    val schedules: List<ScheduleModel>
        get() = scheduleModelList

    fun <K> groupBy(keySelector: (ScheduleModel) -> K) = scheduleModelList.groupBy(keySelector)

    fun <R> map(transform: (ScheduleModel) -> R) = scheduleModelList.map(transform)

    companion object {
        // An empty instance gives an empty map from groupBy and an empty list from map.
        fun empty() = DayScheduleModelList(scheduleModelList = emptyList())
    }
}
