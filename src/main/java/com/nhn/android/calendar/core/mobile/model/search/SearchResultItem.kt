/*
 * Holds a search keyword with its result items; covariant in T, so it can only be read.
 */
package com.nhn.android.calendar.core.mobile.model.search

data class SearchResultItem<out T>(
    val searchKeyword: String,
    val items: List<T>,
)
