/*
 * Tracks which calendars are checked in a widget's settings, with one special id meaning all
 * calendars and another meaning none. setCheckedIds seeds the map from the available item ids,
 * setChecked applies single toggles, and getCheckedIds reports the result. The allChecked flag
 * decides the output: while it is set, only the all id is reported.
 */
package com.nhn.android.calendar.core.mobile.widget.core.config

class WidgetCalendarMultiChoice {

    /**
     * mutableMapOf keeps insertion order, so the reported ids follow the order of itemIds.
     */
    private val checkedMap = mutableMapOf<Long, Boolean>()

    private var allChecked = false

    fun getCheckedIds() = if (allChecked) {
        listOf(ALL_ID)
    } else {
        val checkedIds = mutableListOf<Long>()

        checkedMap.forEach { (calendarId, checked) ->
            collectChecked(checkedIds, calendarId, checked)
        }

        // If nothing is checked the result is [NONE_ID], never an empty list. For example, items
        // [1,2,3] seeded with [2] give [2], and with [] they give [-1].
        checkedIds.takeIf { it.isNotEmpty() } ?: mutableListOf(NONE_ID)
    }

    private fun collectChecked(
        checkedIds: MutableList<Long>,
        calendarId: Long,
        checked: Boolean,
    ) {
        if (checked) checkedIds.add(calendarId)
    }

    /**
     * Seeding with ALL_ID marks every item as checked. Otherwise an id is checked only if it
     * appears in both lists.
     */
    fun setCheckedIds(
        itemIds: List<Long>,
        checkedCalendarIds: List<Long>,
    ) {
        checkedMap.clear()

        if (checkedCalendarIds.contains(ALL_ID)) {
            itemIds.forEach { calendarId -> checkedMap[calendarId] = true }
            allChecked = true
        } else {
            allChecked = false
            itemIds.forEach { calendarId ->
                checkedMap[calendarId] = checkedCalendarIds.contains(calendarId)
            }
        }
    }

    /**
     * Ids that were never seeded read as unchecked.
     */
    fun isChecked(calendarId: Long) = checkedMap[calendarId] ?: false

    fun setChecked(
        calendarId: Long,
        checked: Boolean,
    ) {
        // This runs before the update, so unchecking one calendar drops the all state. Re-checking
        // that calendar later does not bring the all state back.
        resetAllOnChange(calendarId, checked)

        if (calendarId == ALL_ID) {
            checkedMap.forEach { (targetId, _) -> setAllEntries(targetId, checked) }
            allChecked = checked
        } else {
            checkedMap[calendarId] = checked
        }
    }

    private fun resetAllOnChange(
        calendarId: Long,
        checked: Boolean,
    ) {
        if (!checked && calendarId != ALL_ID) {
            allChecked = false
            // This writes an ALL_ID entry even if none was seeded, and getCheckedIds then skips it
            // because it is false.
            checkedMap[ALL_ID] = false
        }
    }

    private fun setAllEntries(
        targetId: Long,
        checked: Boolean,
    ) {
        checkedMap[targetId] = checked
    }

    private companion object {
        const val NONE_ID = -1L

        const val ALL_ID = -10L
    }
}
