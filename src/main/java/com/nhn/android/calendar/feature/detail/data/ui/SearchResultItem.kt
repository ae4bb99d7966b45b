/*
 * Pairs a search keyword with the list of result items found for it, exposing both through plain
 * getters.
 */
package com.nhn.android.calendar.feature.detail.data.ui

data class SearchResultItem<T>(private val searchKeyword: String, private val items: List<T>) {
    fun getItemList(): List<T> {
        return items
    }

    fun getKeyword(): String {
        return searchKeyword
    }
}
