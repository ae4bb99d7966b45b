/*
 * Keeps a picked date in step with three wheel states for year, month and day. User scrolling
 * reaches the exposed date only while observeScrollState runs; its collectors publish each valid
 * wheel date and resize the day wheel to the month's length. The three programmatic moves run
 * under a mutex with a flag set, so the collectors ignore in-between positions. Afterwards the
 * move resizes the day wheel and publishes the final date itself.
 */
package com.nhn.android.calendar.core.mobile.ui.newpicker

import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Stable
class DateWheelPickerState(
    initialDate: LocalDate,
    val yearRange: IntRange = defaultYearRange,
) {
    init {
        require(!yearRange.isEmpty()) { "yearRange($yearRange) 가 비어 있다" }
        // A year outside yearRange throws IllegalArgumentException here, because every wheel index
        // below is computed as year minus yearStart.
        checkYearInRange(initialDate)
    }

    var date: LocalDate by mutableStateOf(initialDate)
        private set

    private val mutex = Mutex()
    private var programmaticChange = false

    private val yearStart = yearRange.first

    /**
     * Index 0 is yearRange.first. For example, a range of 1900..2100 gives 201 items, and 2024
     * sits at index 124.
     */
    val yearWheel = WheelPickerState(
        yearRange.last - yearStart + 1,
        initialDate.year - yearStart,
        infiniteLoop = false,
    )

    val monthWheel = WheelPickerState(
        12,
        initialDate.month.ordinal,
        infiniteLoop = true,
    )

    /**
     * The item count follows the initial month, so a date in February 2024 starts the wheel with
     * 29 items.
     */
    val dayWheel = WheelPickerState(
        initialDate.lengthOfMonth(),
        initialDate.dayOfMonth - 1,
        infiniteLoop = true,
    )

    /**
     * The month index is zero-based, so index 0 plus 1 gives January. Readers recompute only when
     * either wheel index changes.
     */
    private val currentYearMonth: YearMonth by derivedStateOf {
        YearMonth.of(yearWheel.currentIndex + yearStart, monthWheel.currentIndex + 1)
    }

    private fun updateDayRange() {
        dayWheel.updateItemCount(currentYearMonth.lengthOfMonth())
    }

    // 현재 연월 1일의 요일
    val dayOfWeek: DayOfWeek by derivedStateOf { currentYearMonth.atDay(1).dayOfWeek }

    private suspend fun collectDateChanges() {
        snapshotFlow { getSelectedDate() }
            .filterNotNull()
            .collect { newDate ->
                if (!programmaticChange) { // 사용자 스크롤에 의한 변경일 때만
                    date = newDate
                }
            }
    }

    private fun getSelectedDate(): LocalDate? {
        val yearMonth = currentYearMonth
        val newDay = dayWheel.currentIndex + 1
        // 2월 32일 같은 이상 날짜 선택시 null
        return if (newDay <= yearMonth.lengthOfMonth()) {
            yearMonth.atDay(newDay)
        } else {
            null
        }
    }

    private suspend fun collectYearMonthChanges() {
        snapshotFlow { currentYearMonth }
            .collect { newYearMonth ->
                if (!programmaticChange) { // 사용자 스크롤에 의한 변경일 때만
                    // When the user scrolls from January to February, the day wheel shrinks from
                    // 31 items to 28 or 29.
                    dayWheel.updateItemCount(newYearMonth.lengthOfMonth())
                }
            }
    }

    private fun checkYearInRange(date: LocalDate) {
        date.year.let { year ->
            require(year in yearRange) { "지원 연도 범위 : ${yearRange.first} ~ ${yearRange.last} (요청: $date)" }
        }
    }

    // 코드에 의한 이동 중에는 스크롤 관찰 결과를 반영하지 않는다
    private suspend fun withProgrammaticDateChange(block: suspend () -> Unit) {
        // The lock serializes overlapping moves, so one move's finally block cannot clear the flag
        // while another move is still driving the wheels.
        mutex.withLock {
            programmaticChange = true
            try {
                block()
            } finally {
                programmaticChange = false
                // The day wheel is resized from the year and month the wheels actually show. This
                // keeps its count correct even when block threw before reaching the target.
                updateDayRange()
            }
        }
    }

    // 주어진 날짜로 애니메이션 없이 이동
    suspend fun setDate(date: LocalDate) {
        checkYearInRange(date)
        val yearIndex = date.year - yearStart
        val monthIndex = date.month.ordinal
        val dayIndex = date.dayOfMonth - 1

        withProgrammaticDateChange {
            // 달력 변경 전에 일단 2월 30일 등 불가능한 날은 뺀다
            dayWheel.updateItemCount(date.lengthOfMonth())
            yearWheel.jumpToItem(yearIndex)
            monthWheel.jumpToItem(monthIndex)
            dayWheel.jumpToItem(dayIndex)
            // If the wheels show no valid date, date keeps its previous value.
            getSelectedDate()?.let { this.date = it }
        }
    }

    // 주어진 날짜로 애니메이션과 함께 이동
    suspend fun animateToDate(date: LocalDate) {
        checkYearInRange(date)
        val yearIndex = date.year - yearStart
        val monthIndex = date.month.ordinal
        val dayIndex = date.dayOfMonth - 1

        withProgrammaticDateChange {
            dayWheel.updateItemCount(date.lengthOfMonth())
            // coroutineScope returns only after all three scrolls finish, so the date is read from
            // the settled wheels.
            coroutineScope {
                launch { yearWheel.scrollToItem(yearIndex) }
                launch { monthWheel.scrollToItem(monthIndex) }
                launch { dayWheel.scrollToItem(dayIndex) }
            }
            getSelectedDate()?.let { this.date = it }
        }
    }

    // 주어진 날짜로 애니메이션 없이 이동
    suspend fun forceSetDate(date: LocalDate) {
        checkYearInRange(date)
        val yearIndex = date.year - yearStart
        val monthIndex = date.month.ordinal
        val dayIndex = date.dayOfMonth - 1

        withProgrammaticDateChange {
            dayWheel.updateItemCount(date.lengthOfMonth())
            yearWheel.forceScrollToItem(yearIndex)
            monthWheel.forceScrollToItem(monthIndex)
            dayWheel.forceScrollToItem(dayIndex)
            getSelectedDate()?.let { this.date = it }
        }
    }

    /**
     * The call suspends for as long as the caller's scope stays active. Both collectors run side
     * by side inside it.
     */
    suspend fun observeScrollState() =
        coroutineScope {
            launch { collectDateChanges() }
            launch { collectYearMonthChanges() }
        }

    companion object {
        val defaultYearRange = PickerDateRange.yearRange
    }
}
