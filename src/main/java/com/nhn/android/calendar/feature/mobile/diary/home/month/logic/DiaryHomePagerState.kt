/*
 * Wraps a Compose PagerState whose pages count either days or months from a minimum date,
 * depending on pagerType, and turns navigation requests into scrolls. animateToPage is the main
 * path. It decides which pager type the requested page is counted in and drops pages outside that
 * type's range. It then converts pages of the other type into this pager's units and launches the
 * scroll on the given coroutine scope. The next and previous methods step through that path, and
 * isSameMonth and isSameYear compare the current page with a page of the other type.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.month.logic

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Stable
import com.nhn.android.calendar.core.datetime.extension.daysSinceMinimumDate
import com.nhn.android.calendar.core.datetime.extension.monthsSinceMinimumDate
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport.dateAfterMinimumDays
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport.dateAfterMinimumMonths
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.uilogic.support.CalendarPagerSupport.isOutOfRange
import com.nhn.android.calendar.core.mobile.uilogic.support.PagerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 다이어리 홈 화면의 [PagerState]를 감싸는 클래스.
 *
 * 페이지는 [PagerType.DAY] 또는 [PagerType.MONTH] 타입으로 관리되며,
 * 이 두 타입의 페이지 값을 이 클래스에서 변환한다.
 */
@Stable
class DiaryHomePagerState(
    private val pagerType: PagerType,
    @get:JvmName("pagerStateValue") val pagerState: PagerState,
    private val coroutineScope: CoroutineScope,
) {

    private fun toScrollPage(page: Int): Int {
        return when (pagerType) {
            PagerType.DAY -> toDayPage(page)
            PagerType.MONTH -> toMonthPage(page)
        }
    }

    /**
     * Reads page as a month count from the minimum date and returns the day count of the date that
     * many months after it, so a MONTH page becomes a DAY page.
     */
    private fun toDayPage(page: Int): Int {
        return dateAfterMinimumMonths(page)
            .daysSinceMinimumDate()
    }

    /**
     * Reverse direction: reads page as a day count and returns the whole months between the
     * minimum date and that day.
     */
    private fun toMonthPage(page: Int): Int {
        return dateAfterMinimumDays(page)
            .monthsSinceMinimumDate().toInt()
    }

    private fun getScrollPagerType(toOtherType: Boolean): PagerType {
        return if (!toOtherType) {
            pagerType
        } else {
            when (pagerType) {
                PagerType.DAY -> PagerType.MONTH
                PagerType.MONTH -> PagerType.DAY
            }
        }
    }

    /**
     * The scroll runs in a launched coroutine, so this returns before the pager has moved.
     */
    private fun scrollToPage(page: Int, animate: Boolean) {
        coroutineScope.launch {
            if (animate) {
                pagerState.animateScrollToPage(page)
            } else {
                pagerState.scrollToPage(page)
            }
        }
    }

    fun isSameMonth(targetPage: Int): Boolean {
        return when (pagerType) {
            // In DAY mode the current page counts days and targetPage counts months; only the
            // month number is compared here, the year is left to isSameYear.
            PagerType.DAY -> {
                dateAfterMinimumDays(pagerState.currentPage).month.value ==
                    dateAfterMinimumMonths(targetPage).month.value
            }

            PagerType.MONTH -> {
                dateAfterMinimumDays(targetPage).month.value ==
                    dateAfterMinimumMonths(pagerState.currentPage).month.value
            }
        }
    }

    fun isSameYear(targetPage: Int): Boolean {
        return when (pagerType) {
            PagerType.DAY -> {
                dateAfterMinimumDays(pagerState.currentPage).year == dateAfterMinimumMonths(targetPage).year
            }

            PagerType.MONTH -> {
                dateAfterMinimumDays(targetPage).year == dateAfterMinimumMonths(pagerState.currentPage).year
            }
        }
    }

    fun goToNextPage() {
        // Steps one page without animation; the event below is sent even when animateToPage
        // ignores an out-of-range page.
        animateToPage(pagerState.currentPage + 1, animate = false, toOtherType = false)
        Nds.sendEvent(
            screen = NdsEvents.Screen.DIARY_MONTHLY_VIEW,
            category = NdsEvents.Category.VIEW,
            action = NdsEvents.Action.NEXT,
        )
    }

    fun goToPreviousPage() {
        animateToPage(pagerState.currentPage - 1, animate = false, toOtherType = false)
        Nds.sendEvent(
            screen = NdsEvents.Screen.DIARY_MONTHLY_VIEW,
            category = NdsEvents.Category.VIEW,
            action = NdsEvents.Action.PREVIOUS,
        )
    }

    fun animateToPage(page: Int, animate: Boolean, toOtherType: Boolean) {
        val scrollPagerType = getScrollPagerType(toOtherType)
        // page is still in the units of scrollPagerType here, so the range check uses that type
        // rather than pagerType; out-of-range requests do nothing.
        if (isOutOfRange(page, scrollPagerType)) {
            return
        }

        val scrollToPage = if (toOtherType) toScrollPage(page) else page
        scrollToPage(scrollToPage, animate)
    }

    /**
     * Returns the same object as the pagerState property, whose JVM getter is renamed so it does
     * not clash with this method.
     */
    fun getPagerState(): PagerState = pagerState
}
