package com.nhn.android.calendar.legacy.database.container

import androidx.collection.LongSparseArray
import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendarHandlerEntryPoint
import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendarType
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import dagger.hilt.EntryPoints

object TodoCalendarContainer {

    private val calendarResources = LongSparseArray<CalendarUIResource>()
    private val visibleCalendarIds = ArrayList<Long>()

    /**
     * Not synchronized itself, so callers must hold the object's lock, as getVisibleCalendarIds
     * does.
     */
    private fun collectVisibleCalendarIds() {
        loadCalendarResources()
        // An empty list counts as "not yet collected", so when no calendar is visible the whole
        // map is scanned again on each call.
        if (visibleCalendarIds.isEmpty()) {
            val size = calendarResources.size()
            for (index in 0 until size) {
                val resource = calendarResources.valueAt(index)
                if (resource.isVisible) {
                    visibleCalendarIds.add(resource.calendarId)
                }
            }
        }
    }

    private fun loadCalendarResources() {
        // An empty map means "not loaded", so if getAll returns no rows the DAO is queried again
        // on every call.
        if (calendarResources.isEmpty()) {
            val calendarDao = EntryPoints.get(
                ContextLocator.getApplicationContext(),
                TodoCalendarContainerEntryPoint::class.java,
            ).getTodoCalendarDao()

            val resources = calendarDao.getAll()
            for (resource in resources) {
                val id = resource.todoCalendarId

                calendarResources.put(
                    id,
                    CalendarUIResource(
                        isVisible = resource.visibleYn,
                        color = resource.categoryColorId.toLong(),
                        calendarId = id,
                    ),
                )
            }
        }
    }

    /**
     * Uses the same monitor as clear, so a color is never read from a half-cleared map; an unknown
     * id falls back to 0xFF000000.
     */
    fun getColor(calendarId: Long): Long = synchronized(this) {
        loadCalendarResources()
        calendarResources[calendarId]?.color ?: 0xFF000000
    }

    fun getVisibleCalendarIds(): ArrayList<Long> {
        val entryPoint = EntryPoints.get(
            ContextLocator.getApplicationContext(),
            SelectedCalendarHandlerEntryPoint::class.java,
        )

        // A selection takes precedence over the visibility flags, and the cache is not touched in
        // that case.
        entryPoint.getSelectedCalendarHandler().getSelectedCalendar().value?.let { selected ->
            return when (selected.type) {
                SelectedCalendarType.TODO -> arrayListOf(selected.calendarId)
                SelectedCalendarType.SCHEDULE -> arrayListOf()
            }
        }

        return synchronized(TodoCalendarContainer) {
            collectVisibleCalendarIds()
            // Returns a copy of the cached list, so later clear() calls and any caller edits do not
            // affect each other.
            ArrayList(visibleCalendarIds)
        }
    }

    /**
     * Both collections are emptied together because the visible-id list is derived from the map.
     */
    fun clear() {
        synchronized(this) {
            calendarResources.clear()
            visibleCalendarIds.clear()
        }
    }
    
    data class CalendarUIResource(
        val isVisible: Boolean,
        val color: Long,
        val calendarId: Long,
    )
}
