/*
 * Keeps a year-month selection in sync with two wheel pickers: one over yearRange that does not
 * loop, and one over the twelve months that loops. The selected value is rebuilt from each wheel's
 * current index plus a fixed offset. Each setter checks the year, then moves both wheels under a
 * mutex with a flag raised, and stores the value read back from the wheels. observeYearMonth must
 * be collected for user scrolling to reach yearMonth, and it skips updates while the flag is
 * raised.
 */
package com.nhn.android.calendar.core.mobile.ui.newpicker

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import java.time.YearMonth
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Stable
class YearMonthWheelPickerState(
    initialYearMonth: YearMonth,
    val yearRange: IntRange = defaultYearRange,
) {
    companion object {
        val defaultYearRange = PickerDateRange.yearRange
    }

    init {
        // The year wheel's item count is last - first + 1, so 2000..2030 gives 31 items.
        require(yearRange.isEmpty().not()) {
            "yearRange($yearRange) 가 비어 있다"
        }
        // An initial year outside yearRange is rejected, so the year wheel's initial index always
        // falls within its item count.
        checkYear(initialYearMonth)
    }

    /**
     * Held in Compose state, so anything reading yearMonth recomposes when a new value is stored.
     */
    private var yearMonthState by mutableStateOf(initialYearMonth)

    val yearMonth: YearMonth
        get() = yearMonthState

    internal val yearPickerState: WheelPickerState

    internal val monthPickerState: WheelPickerState

    init {
        // A year maps to the index year - first, so 2024 in 2000..2030 is index 24, and a month
        // maps to monthValue - 1.
        yearPickerState = WheelPickerState(
            itemCount = yearRange.last - yearRange.first + 1,
            initialIndex = initialYearMonth.year - yearRange.first,
            infiniteLoop = false,
        )
        monthPickerState = WheelPickerState(
            itemCount = 12,
            initialIndex = initialYearMonth.monthValue - 1,
            infiniteLoop = true,
        )
    }

    private val minYear = yearRange.first

    /**
     * Reverses the index mapping: year index 24 and month index 0 give 2024-01 when the range
     * starts at 2000.
     */
    private fun computeYearMonth(): YearMonth = YearMonth.of(
        yearPickerState.currentIndex + minYear,
        monthPickerState.currentIndex + 1,
    )

    private fun storeYearMonth(yearMonth: YearMonth) {
        yearMonthState = yearMonth
    }

    private fun checkYear(yearMonth: YearMonth) = require(yearMonth.year in yearRange) {
        "지원 연도 범위 : ${yearRange.first} ~ ${yearRange.last} (요청: $yearMonth)"
    }

    /**
     * Set while a setter moves the wheels, so observeYearMonth ignores the indices the wheels pass
     * through on the way.
     */
    private var programmaticChange = false

    private val mutex = Mutex()

    private suspend fun withProgrammaticYearMonthChange(block: suspend () -> Unit) {
        // The mutex runs setters one at a time, so one call's finally cannot clear the flag while
        // another call is still scrolling.
        mutex.withLock {
            programmaticChange = true
            try {
                block()
            } finally {
                programmaticChange = false
            }
        }
    }

    /** 주어진 연,월로 부드럽게 이동한다. */
    suspend fun animateToYearMonth(yearMonth: YearMonth) {
        checkYear(yearMonth)
        withProgrammaticYearMonthChange {
            // coroutineScope runs both scrolls at once and waits for both to finish before the
            // value is stored.
            coroutineScope {
                launch {
                    yearPickerState.scrollToItem(yearMonth.year - minYear)
                }
                launch {
                    monthPickerState.scrollToItem(yearMonth.monthValue - 1)
                }
            }
            storeYearMonth(computeYearMonth())
        }
    }

    /** 주어진 연,월로 강제 이동한다. */
    suspend fun forceSetYearMonth(yearMonth: YearMonth) {
        checkYear(yearMonth)
        withProgrammaticYearMonthChange {
            yearPickerState.forceScrollToItem(yearMonth.year - minYear)
            monthPickerState.forceScrollToItem(yearMonth.monthValue - 1)
            storeYearMonth(computeYearMonth())
        }
    }

    /** internal wheel state 관찰용. */
    suspend fun observeYearMonth() {
        // Emits whenever an index read in computeYearMonth changes, and keeps collecting until the
        // caller is cancelled.
        snapshotFlow { computeYearMonth() }
            .collect {
                if (programmaticChange.not()) {
                    storeYearMonth(it)
                }
            }
    }

    /** 주어진 연,월로 jump 한다. */
    suspend fun setYearMonth(yearMonth: YearMonth) {
        checkYear(yearMonth)
        withProgrammaticYearMonthChange {
            yearPickerState.jumpToItem(yearMonth.year - minYear)
            monthPickerState.jumpToItem(yearMonth.monthValue - 1)
            storeYearMonth(computeYearMonth())
        }
    }
}
