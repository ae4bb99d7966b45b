/*
 * Compares two month maps of habit day states, keyed by epoch day, and builds three result maps:
 * days only in the new map, days in both whose state differs, and days whose new state is missing.
 * Each finder walks one map, checks the other, and copies the matching entries into a fresh sparse
 * array. The original maps are never modified.
 */
package com.nhn.android.calendar.feature.mobile.habit.report.logic

import android.util.LongSparseArray
import com.nhn.android.calendar.core.mobile.model.habit.HabitDayState
import com.nhn.android.calendar.core.mobile.model.habit.HabitMonthScheduleMap

internal class HabitMonthScheduleDiffer {
    fun findChanged(
        currentMonthScheduleMap: HabitMonthScheduleMap,
        newMonthScheduleMap: HabitMonthScheduleMap,
    ): HabitMonthScheduleMap {
        // Walks only the current map, so days that exist only in the new map are left to
        // findAdded, and the stored value is the new state. E.g. current {10: A, 11: B} and new
        // {11: B2, 12: C} give {11: B2} when B2 != B.
        val changedMap = LongSparseArray<HabitDayState>()
        currentMonthScheduleMap.forEachDay { epochDay, state ->
            putChangedEntry(
                changedMap = changedMap,
                before = state,
                after = newMonthScheduleMap.getDayState(epochDay),
            )
        }
        return HabitMonthScheduleMap(changedMap)
    }

    fun findAdded(
        currentMonthScheduleMap: HabitMonthScheduleMap,
        newMonthScheduleMap: HabitMonthScheduleMap,
    ): HabitMonthScheduleMap {
        val addedMap = LongSparseArray<HabitDayState>()
        // Walks the new map; with the example above this yields {12: C}, since day 12 is absent
        // from the current map.
        newMonthScheduleMap.forEachDay { epochDay, state ->
            putIfKeyMissing(
                currentMonthScheduleMap = currentMonthScheduleMap,
                addedMap = addedMap,
                epochDay = epochDay,
                state = state,
            )
        }
        return HabitMonthScheduleMap(addedMap)
    }

    fun findRemoved(
        currentMonthScheduleMap: HabitMonthScheduleMap,
        newMonthScheduleMap: HabitMonthScheduleMap,
    ): HabitMonthScheduleMap {
        val removedMap = LongSparseArray<HabitDayState>()
        // Yields {10: A} for the example, keeping the old state because there is no new one.
        currentMonthScheduleMap.forEachDay { epochDay, state ->
            putIfRemoved(
                removedMap = removedMap,
                state = state,
                newState = newMonthScheduleMap.getDayState(epochDay),
            )
        }
        return HabitMonthScheduleMap(removedMap)
    }

    private fun putChangedEntry(
        changedMap: LongSparseArray<HabitDayState>,
        before: HabitDayState,
        after: HabitDayState?,
    ) {
        // A missing new state is left to findRemoved, so a day never lands in both the changed and
        // removed results.
        if (after == null) return
        if (before == after) return
        // The key is taken from the new state's own epochDay, not from the day being iterated.
        changedMap.put(after.epochDay, after)
    }

    private fun putIfKeyMissing(
        currentMonthScheduleMap: HabitMonthScheduleMap,
        addedMap: LongSparseArray<HabitDayState>,
        epochDay: Long,
        state: HabitDayState,
    ) {
        // Presence is checked with hasDay rather than by comparing states, so a day already
        // present is never reported as added, even when its state changed.
        if (currentMonthScheduleMap.hasDay(epochDay)) return
        addedMap.put(epochDay, state)
    }

    private fun putIfRemoved(
        removedMap: LongSparseArray<HabitDayState>,
        state: HabitDayState,
        newState: HabitDayState?,
    ) {
        if (newState != null) return
        removedMap.put(state.epochDay, state)
    }
}
