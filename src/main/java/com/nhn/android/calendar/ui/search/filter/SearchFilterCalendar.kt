/*
 * Pairs a list of searchable calendars with the list of selected ones.
 */
package com.nhn.android.calendar.ui.search.filter

import com.nhn.android.calendar.ui.search.SearchCalendar

data class SearchFilterCalendar(
    val searchCalenders: List<SearchCalendar>,
    val selectionCalenders: List<SearchCalendar>,
)
