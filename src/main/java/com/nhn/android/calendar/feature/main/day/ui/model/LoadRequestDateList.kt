/*
 * Wraps a list of dates to load and offers filtering, iteration and a size counted once at
 * construction. The list is private, so callers never read it directly.
 */
package com.nhn.android.calendar.feature.main.day.ui.model

import java.time.LocalDate

data class LoadRequestDateList(
    private val loadRequestDateList: List<LocalDate> = emptyList(),
) {

    private val size = loadRequestDateList.size

    fun filter(predicate: (LocalDate) -> Boolean): List<LocalDate> {
        return loadRequestDateList.filter(predicate)
    }

    fun forEachDate(block: (LocalDate) -> Unit) {
        loadRequestDateList.forEach(block)
    }

    fun getSize(): Int {
        return size
    }
}
