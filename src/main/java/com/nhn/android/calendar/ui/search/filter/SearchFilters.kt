/*
 * Holds an immutable snapshot of the chosen filters, and its predicates report whether a calendar
 * or a category color is excluded from the search.
 */
package com.nhn.android.calendar.ui.search.filter

import com.nhn.android.calendar.db.model.CategoryColor

data class SearchFilters(
    val searchCalenderDetails: List<SearchCalenderDetail>,
    val searchCategoryColors: List<CategoryColor>,
    val includeScheduleCompletion: Boolean,
    val includeAttachmentFile: Boolean,
) {

    fun isCalendarUnselected(calenderId: Long, isTodoCalender: Boolean) =
        searchCalenderDetails.filter { it.isTodoCalender == isTodoCalender }.none {
            it.calenderId == calenderId
        }

    fun isCategoryColorUnselected(categoryColorId: Int) =
        searchCategoryColors.none { it.colorId == categoryColorId }
}
