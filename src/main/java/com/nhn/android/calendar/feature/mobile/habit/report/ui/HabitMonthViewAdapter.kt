/*
 * Feeds a HabitMonthView with habit month schedules by turning each incoming schedule into adapter
 * notifications. The first schedule, or one for a different month, is announced as a month change
 * followed by inserting its whole map. A schedule for the same month is diffed against the stored
 * one, and only added, changed and removed days are notified, in that order. The stored schedule
 * is replaced last and is replayed to every observer registered later.
 */
package com.nhn.android.calendar.feature.mobile.habit.report.ui

import com.nhn.android.calendar.core.mobile.model.habit.HabitMonthSchedule
import com.nhn.android.calendar.core.mobile.model.habit.HabitMonthScheduleMap
import com.nhn.android.calendar.feature.mobile.habit.report.logic.HabitMonthScheduleDiffer
import com.nhn.android.calendar.feature.mobile.habit.report.ui.views.HabitMonthView

class HabitMonthViewAdapter : HabitMonthView.Adapter() {
    private val differ = HabitMonthScheduleDiffer()
    private var currentSchedule: HabitMonthSchedule? = null

    fun setCurrentSchedule(habitMonthSchedule: HabitMonthSchedule) {
        // Null only before the first schedule arrives; after that, every call goes through the
        // diff path.
        if (currentSchedule == null) {
            replaceSchedule(habitMonthSchedule)
        } else {
            updateSchedule(habitMonthSchedule)
        }
    }

    private fun updateSchedule(schedule: HabitMonthSchedule) {
        val current = currentSchedule ?: return
        // Maps for different months cannot be diffed day by day, so a month switch falls back to a
        // full replace.
        if (current.targetMonthFirstDate != schedule.targetMonthFirstDate) {
            replaceSchedule(schedule)
            return
        }
        updateAddedStates(current.habitMonthScheduleMap, schedule.habitMonthScheduleMap)
        updateChangedStates(current.habitMonthScheduleMap, schedule.habitMonthScheduleMap)
        updateRemovedStates(current.habitMonthScheduleMap, schedule.habitMonthScheduleMap)
        // Assigned only after the three diffs, because each of them reads the old map through
        // current.
        currentSchedule = schedule
    }

    private fun replaceSchedule(schedule: HabitMonthSchedule) {
        notifyMonthChanged(schedule.targetMonthFirstDate)
        notifyInserted(schedule.habitMonthScheduleMap)
        currentSchedule = schedule
    }

    private fun updateAddedStates(
        current: HabitMonthScheduleMap,
        latest: HabitMonthScheduleMap,
    ) {
        notifyInserted(differ.findAdded(current, latest))
    }

    private fun updateChangedStates(
        current: HabitMonthScheduleMap,
        latest: HabitMonthScheduleMap,
    ) {
        notifyChanged(differ.findChanged(current, latest))
    }

    private fun updateRemovedStates(
        current: HabitMonthScheduleMap,
        latest: HabitMonthScheduleMap,
    ) {
        notifyRemoved(differ.findRemoved(current, latest))
    }

    override fun registerObserver(observer: HabitMonthView.HabitMonthViewAdapterObserver) {
        super.registerObserver(observer)
        // Replays the stored month and all its days so that an observer attached after data
        // arrived starts in sync; does nothing before the first schedule.
        notifyObserver(observer)
    }

    private fun notifyObserver(observer: HabitMonthView.HabitMonthViewAdapterObserver) {
        val schedule = currentSchedule ?: return
        observer.onMonthChanged(schedule.targetMonthFirstDate)
        observer.onInserted(schedule.habitMonthScheduleMap)
    }
}
