/*
 * Builds and remembers a PagerUiState in composition, defaulting to a DAY calendar pager that
 * starts at pageUiState.value.currentPage and to the composition's coroutine scope.
 */
@file:JvmName("PagerUiStateKt")

package com.nhn.android.calendar.core.mobile.uilogic.state

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.nhn.android.calendar.core.mobile.uilogic.state.common.rememberCalendarPagerState
import com.nhn.android.calendar.core.mobile.uilogic.support.PagerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

@Composable
fun rememberPagerUiState(
    pageUiState: StateFlow<PageUiState>,
    onPageChanged: (Int, ScrollType) -> Unit,
    onDoneScrollPage: () -> Unit,
    state: PagerState = rememberCalendarPagerState(
        PagerType.DAY,
        pageUiState.value.currentPage,
    ),
    scope: CoroutineScope = rememberCoroutineScope(),
): PagerUiState = remember(pageUiState, onPageChanged, onDoneScrollPage, state, scope) {
    // Rebuilt whenever any of the five keys changes, so passing new lambda instances on each
    // recomposition creates a new PagerUiState each time.
    PagerUiState(
        pageUiState = pageUiState,
        onPageChanged = onPageChanged,
        onDoneScrollPage = onDoneScrollPage,
        pagerState = state,
        coroutineScope = scope,
    )
}
