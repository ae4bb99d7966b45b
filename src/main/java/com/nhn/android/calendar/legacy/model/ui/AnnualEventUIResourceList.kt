/*
 * Wraps annual event resources; hasResources is true for a non-empty list.
 */
package com.nhn.android.calendar.legacy.model.ui

data class AnnualEventUIResourceList(val resourceList: List<UIEventResource>) {
    val hasResources: Boolean
        get() = resourceList.isNotEmpty()
}
