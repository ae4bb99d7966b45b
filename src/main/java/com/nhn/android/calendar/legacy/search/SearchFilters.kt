/*
 * Immutable search criteria, with predicates reporting when a calendar or category color falls
 * outside the selection.
 */
package com.nhn.android.calendar.legacy.search

import com.nhn.android.calendar.core.mobile.model.color.CategoryColor

data class SearchFilters(
    val searchCalenderDetails: List<SearchCalenderDetail>,
    val searchCategoryColors: List<CategoryColor>,
    val includeScheduleCompletion: Boolean,
    val includeAttachmentFile: Boolean
) {

    fun hasNoCalendarMatch(calenderId: Long, isTodo: Boolean): Boolean {
        return searchCalenderDetails.filter { it.isTodoCalender == isTodo }
            .filter { it.calenderId == calenderId }.size == 0
    }

    fun hasNoCategoryMatch(colorId: Int): Boolean {
        return searchCategoryColors.none { it.colorId == colorId }
    }
}
