package com.nhn.android.calendar.legacy.model.ui

data class DayResourceList(
    private val eventTodoUIResourceList: EventTodoUIResourceList,
    private val annualEventUIResourceList: AnnualEventUIResourceList,
) {

    /**
     * Annual events are left out of this list.
     */
    fun getEventTodoEvents(): List<UIEventResource> {
        return eventTodoUIResourceList.resourceList
    }

    fun getAllEvents(): List<UIEventResource> {
        return annualEventUIResourceList.resourceList + eventTodoUIResourceList.resourceList
    }

    fun hasAnyResource(): Boolean {
        return eventTodoUIResourceList.hasResources() || annualEventUIResourceList.hasResources
    }
}
