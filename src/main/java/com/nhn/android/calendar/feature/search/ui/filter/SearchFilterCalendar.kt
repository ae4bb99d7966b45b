/*
 * Holds two SearchCalendar lists, searchCalenders and selectionCalenders, as one immutable value.
 */
package com.nhn.android.calendar.feature.search.ui.filter

import com.nhn.android.calendar.feature.search.ui.SearchCalendar

data class SearchFilterCalendar(
    val searchCalenders: List<SearchCalendar>,
    val selectionCalenders: List<SearchCalendar>,
)
