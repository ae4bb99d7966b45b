/*
 * Debounces keyword searches on the main thread. search stores the keyword and filters, cancels
 * any pending run and presenter work, then posts a delayed runnable that passes the latest keyword
 * to the presenter. performSearch reruns the stored query at once. A blank keyword cancels pending
 * work without searching.
 */
package com.nhn.android.calendar.legacy.search

import android.os.Handler
import android.os.Looper

class SearchHandler(private val presenter: SearchPresenter) {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var searchKeyword: String? = null
    private var filters: SearchFilters? = null

    fun getSearchKeyword(): String? {
        return searchKeyword
    }

    private fun cancelPendingSearch() {
        mainHandler.removeCallbacks(searchRunnable)
        presenter.clearDisposables()
    }

    fun performSearch() {
        val keyword = searchKeyword
        if (keyword.isNullOrBlank()) {
            return
        }

        presenter.search(keyword, filters)
    }

    fun search(searchKeyword: String, filters: SearchFilters?) {
        this.searchKeyword = searchKeyword
        this.filters = filters

        // Cancelling before the blank check means that clearing the query also drops a pending
        // search.
        cancelPendingSearch()

        if (searchKeyword.isBlank()) {
            return
        }

        mainHandler.postDelayed(searchRunnable, DEBOUNCE_DELAY_MILLIS)
    }

    /**
     * Reads the fields when it runs, so it searches with the most recently stored keyword and
     * filters.
     */
    private val searchRunnable: Runnable = Runnable {
        val keyword = searchKeyword ?: return@Runnable
        presenter.search(keyword, filters)
    }

    companion object {

        private const val DEBOUNCE_DELAY_MILLIS = 300L
    }
}
