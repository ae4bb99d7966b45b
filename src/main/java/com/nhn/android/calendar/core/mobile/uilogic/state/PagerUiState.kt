/*
 * Bundles a pager's inputs and moves it on request. scrollPage first checks the target with
 * CalendarPagerSupport. It then launches in the given scope, where it snaps, animates or leaves
 * the PagerState unchanged, and calls onDoneScrollPage after that. This class does not read
 * pageUiState or onPageChanged itself; it only carries them for callers.
 */
package com.nhn.android.calendar.core.mobile.uilogic.state

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Stable
import com.nhn.android.calendar.core.mobile.uilogic.support.CalendarPagerSupport
import com.nhn.android.calendar.core.mobile.uilogic.support.PagerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@Stable
class PagerUiState(
    val pageUiState: StateFlow<PageUiState>,
    val onPageChanged: (Int, ScrollType) -> Unit,
    val onDoneScrollPage: () -> Unit,
    val pagerState: PagerState,
    private val coroutineScope: CoroutineScope,
) {
    fun scrollPage(
        page: Int,
        scrollType: ScrollType,
        pagerType: PagerType,
    ) {
        // Out-of-range pages return before anything is launched, so onDoneScrollPage is not called
        // for them.
        if (CalendarPagerSupport.isOutOfRange(page, pagerType)) {
            return
        }
        coroutineScope.launch {
            when (scrollType) {
                ScrollType.SNAP -> {
                    pagerState.scrollToPage(page)
                }

                ScrollType.ANIMATE -> {
                    pagerState.animateScrollToPage(page)
                }

                ScrollType.NONE -> {
                    // do nothing
                }
            }
            // Runs after the scroll call suspends to completion, and also for NONE, so callers get
            // the done signal even when nothing moved.
            onDoneScrollPage()
        }
    }
}
