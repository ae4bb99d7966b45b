/*
 * Holds loaded diary data for the diary month pager, keyed by month page, and works out which
 * months still need to be fetched. getTargetMonths lists the months around a center month that
 * still need loading. mergeLoaded writes the loaded months into the map and returns a new wrapper
 * with a higher generation. Every instance built from a map shares and mutates that same map, so
 * generation is what lets equals tell a merged result from the one before. getMonthPagerInfo maps
 * a day page to the month, week and day keys that getDiaries uses.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.month.logic

import com.nhn.android.calendar.core.datetime.extension.monthsSinceMinimumDate
import com.nhn.android.calendar.core.datetime.extension.firstDayOfMonth
import com.nhn.android.calendar.core.datetime.extension.previousOrSameDayOfWeek
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport.dateAfterMinimumDays
import com.nhn.android.calendar.core.mobile.domain.diary.model.DiaryLoadedMap
import com.nhn.android.calendar.core.mobile.domain.diary.model.DiaryMonthMap
import com.nhn.android.calendar.core.mobile.domain.diary.model.LoadRequestTargetMonths
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.DiaryMonthPagerDataMap
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.MonthPagerInfo
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import com.nhn.android.calendar.legacy.model.db.diary.Diary
import java.time.DayOfWeek

/**
 * 다이어리 월간 화면의 페이지별 일기 데이터의 집합.
 */
@Suppress("DEPRECATION")
class DiaryMonthPagerData private constructor(
    private val dataMap: DiaryMonthPagerDataMap = DiaryMonthPagerDataMap.create(),
    private val generation: Int = 0,
    private val windowSize: Int = defaultRowCount,
) {

    companion object {
        private const val defaultRowCount = 5

        @JvmStatic
        fun createNewData(windowSize: Int = defaultRowCount): DiaryMonthPagerData {
            return DiaryMonthPagerData(windowSize = windowSize)
        }

        @JvmStatic
        fun getMonthPagerInfo(page: Int, startDayOfWeek: DayOfWeek): MonthPagerInfo {
            val dayDate = dateAfterMinimumDays(page)
            val monthDate = dayDate.firstDayOfMonth()
            val weekDate = dayDate.previousOrSameDayOfWeek(startDayOfWeek)
            val monthPageValue = monthDate.monthsSinceMinimumDate()

            return MonthPagerInfo(
                monthPage = monthPageValue,
                weekEpochDay = weekDate.toEpochDay(),
                dayEpochDay = dayDate.toEpochDay(),
            )
        }
    }

    fun getMonthMap(monthPageValue: Long): DiaryMonthMap {
        return dataMap.getDiaryMonthMap(monthPageValue) ?: DiaryMonthMap(emptyMap())
    }

    /**
     * Null when the month, the week or the day has no entry.
     */
    fun getDiaries(monthPagerInfo: MonthPagerInfo): List<Diary>? {
        return dataMap.getDiaryMonthMap(monthPagerInfo.monthPage)
            ?.getWeek(monthPagerInfo.weekEpochDay)
            ?.getDiaries(monthPagerInfo.dayEpochDay)
    }

    /**
     * This method, releaseMonth and clear change the shared map in place without raising
     * generation, so equals does not see these changes.
     */
    fun removeMonth(page: Long) {
        dataMap.invalidate(page)
    }

    fun releaseMonth(monthPageValue: Long) {
        dataMap.markLoading(monthPageValue)
    }

    fun clear() {
        dataMap.invalidateAll()
    }

    fun mergeLoaded(loadedData: DiaryLoadedMap): DiaryMonthPagerData {
        loadedData.forEachEntry { page, monthMap ->
            dataMap.putMonthMap(page.toLong(), monthMap)
        }
        return DiaryMonthPagerData(
            dataMap = dataMap,
            generation = generation + 1,
            windowSize = this@DiaryMonthPagerData.windowSize,
        )
    }

    /**
     * Example: windowSize 5 gives two months on each side, so centerMonth 10 covers pages 8 to 12;
     * an even windowSize 4 also gives two per side and spans the same five months.
     */
    fun getTargetMonths(centerMonth: Int): LoadRequestTargetMonths {
        val prevRows = windowSize / 2
        val nextRows = windowSize / 2

        val startPage = centerMonth - prevRows
        val endPage = centerMonth + nextRows

        return collectTargetMonths(
            startPage = startPage,
            endPage = endPage,
        )
    }

    private fun collectTargetMonths(startPage: Int, endPage: Int): LoadRequestTargetMonths {
        val months = (startPage..endPage)
            .mapNotNull { page ->
                val requestMonthDate = SupportDateTime.minLocalDate.plusMonths(page.toLong())
                val value = dataMap.getValue(page.toLong())
                // Only months for which needsLoad reports true are kept, each as the date that
                // many months after the minimum date.
                requestMonthDate.takeIf { DiaryMonthPagerDataMap.needsLoad(value) }
            }

        return LoadRequestTargetMonths(months)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiaryMonthPagerData) return false
        return dataMap == other.dataMap && generation == other.generation && windowSize == other.windowSize
    }

    override fun hashCode(): Int {
        return dataMap.hashCode() * 31 + generation.hashCode() * 31 + windowSize.hashCode()
    }
}
