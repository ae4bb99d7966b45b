/*
 * Holds a list of event resources and reports whether it is non-empty.
 */
package com.nhn.android.calendar.legacy.model.ui

data class EventTodoUIResourceList(
    val resourceList: List<UIEventResource>,
) {

    fun hasResources(): Boolean {
        return resourceList.isNotEmpty()
    }
}
