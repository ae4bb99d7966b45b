/*
 * Wraps a LongSparseArray of HabitDayState keyed by epoch day and treats it as read-only after
 * creation. withDayState clones before writing, so older instances keep their entries. equals and
 * hashCode compare entries, because LongSparseArray itself does not compare its contents.
 */
package com.nhn.android.calendar.core.mobile.model.habit

import android.util.LongSparseArray

import androidx.core.util.forEach

import java.time.LocalDate

data class HabitMonthScheduleMap(private val habitDayStateMap: LongSparseArray<HabitDayState>) {

    fun hasDay(epochDay: Long): Boolean {
        return habitDayStateMap.indexOfKey(epochDay) >= 0
    }

    fun getDayState(epochDay: Long): HabitDayState? {
        return habitDayStateMap[epochDay]
    }

    fun withDayState(
        eventId: Long,
        targetDate: LocalDate,
        completed: Boolean,
    ): HabitMonthScheduleMap {
        // The clone is shallow, so the new map shares the old HabitDayState objects.
        val newMap = habitDayStateMap.clone()
        // A day that already has an entry is overwritten.
        newMap.put(
            targetDate.toEpochDay(),
            HabitDayState(
                habitDayEventId = eventId,
                date = targetDate,
                isCompleted = completed,
            ),
        )
        return HabitMonthScheduleMap(newMap)
    }

    fun forEachDay(block: (Long, HabitDayState) -> Unit) {
        val map = habitDayStateMap
        val size = map.size()
        // LongSparseArray keeps its keys sorted, so days are visited in ascending epoch-day order.
        for (index in 0 until size) {
            val key = map.keyAt(index)
            val value = map.valueAt(index)
            block(key, value)
        }
    }

    override fun equals(other: Any?): Boolean {
        val anotherMap = (other as? HabitMonthScheduleMap) ?: return false
        if (this === other) return true
        // Equal sizes plus a matching value for every key here mean both maps hold the same days.
        if (this.habitDayStateMap.size() != anotherMap.habitDayStateMap.size()) return false
        this.habitDayStateMap.forEach { key, value ->
            if (value != anotherMap.habitDayStateMap[key]) return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = 1
        // Keys are visited in sorted order, so equal maps always give the same hash. For example,
        // one entry under key 19000 gives (31 + hash(19000)) * 31 + the value's hash.
        habitDayStateMap.forEach { key, value ->
            result = result * 31 + (key.hashCode())
            result = result * 31 + value.hashCode()
        }
        return result
    }
}
