/*
 * Shows calendar months in a horizontal or vertical pager, chosen by the layout type, and keeps
 * the pager and MonthState in step both ways. When the selected date changes, ScrollToPage asks
 * MonthState for a page and jumps to it. When the pager lands on a new page, MonthChanged reports
 * it back through scrollToMonth. The vertical pager uses a custom snap fling built from
 * MonthSnapLayoutInfoProvider, and the page offset fraction also feeds an isSnapReady flag that is
 * passed to every page.
 */
package com.nhn.android.calendar.feature.mobile.month.ui

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.snapFlingBehavior
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import com.nhn.android.calendar.feature.mobile.month.logic.MonthState
import com.nhn.android.calendar.feature.mobile.month.logic.model.MonthLayoutType
import com.nhn.android.calendar.feature.mobile.month.logic.model.MonthUiState
import com.nhn.android.calendar.feature.mobile.month.logic.model.isHorizontal
import java.time.LocalDate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

// True when the page is at rest or its offset lies outside the
// MinSnapFraction..MaxSnapFraction band in either direction.
val Float.isWithinSnapRange: Boolean
    get() = this == 0f || if (this < 0f) {
        // Bounds are exclusive. For example, -0.3 lies inside the band and gives false, while
        // -0.1, -0.15 and -0.6 give true. The positive branch mirrors this.
        !(this < -MinSnapFraction && this > -MaxSnapFraction)
    } else {
        !(this > MinSnapFraction && this < MaxSnapFraction)
    }
/**
 * Both values are fractions of one page size.
 */
private const val MinSnapFraction = 0.15f
private const val MaxSnapFraction = 0.50f

@Composable
fun rememberMonthSnapFlingBehavior(
    state: PagerState,
): TargetedFlingBehavior {
    val density = LocalDensity.current
    val decay = rememberSplineBasedDecay<Float>()

    // These are saveable, so they survive recreation. They are handed to the provider as state
    // holders rather than as plain values.
    val prevPage = rememberSaveable { mutableIntStateOf(state.currentPage) }
    val pageOffset = rememberSaveable { mutableFloatStateOf(0f) }

    // Keyed only on state, so a density change reuses the old provider, which keeps the density it
    // was built with, even though the fling behavior below is rebuilt.
    val layoutInfoProvider = remember(state) {
        MonthSnapLayoutInfoProvider(state, density, prevPage, pageOffset)
    }
    // Rebuilt whenever the provider, decay or density changes. The settle uses a medium-low
    // stiffness spring.
    return remember(layoutInfoProvider, decay, density) {
        snapFlingBehavior(
            snapLayoutInfoProvider = layoutInfoProvider,
            decayAnimationSpec = decay,
            snapAnimationSpec = spring<Float>(stiffness = Spring.StiffnessMediumLow),
        )
    }
}

@Composable
private fun ScrollToPage(
    date: LocalDate,
    pagerState: PagerState,
    monthState: MonthState,
) {
    // Reruns only when the date changes. A null page from updateMonthForDate means no jump, and
    // scrollToPage moves without animation.
    LaunchedEffect(date) {
        monthState.updateMonthForDate(date)?.let {
            pagerState.scrollToPage(it)
        }
    }
}

@Composable
private fun MonthChanged(
    monthIndex: Int,
    pagerState: PagerState,
    monthState: MonthState,
    animate: Boolean,
) {
    // Restarts collection when monthIndex changes. snapshotFlow emits the current page first,
    // distinctUntilChanged drops repeats, and collectLatest cancels a running scrollToMonth when a
    // newer page arrives.
    LaunchedEffect(pagerState, monthIndex) {
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged()
            .collectLatest { currentPage ->
                monthState.scrollToMonth(currentPage, animate)
            }
    }
}

@Composable
private fun MonthHorizontalPager(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    content: @Composable (Int) -> Unit,
) {
    // The key is the page index itself. This pager keeps the default fling.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        key = { it },
    ) { page ->
        content(page)
    }
}

@Composable
private fun MonthVerticalPager(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    content: @Composable (Int) -> Unit,
) {
    // Only the vertical layout gets the custom snap fling.
    val flingBehavior = rememberMonthSnapFlingBehavior(pagerState)
    VerticalPager(
        state = pagerState,
        modifier = modifier,
        flingBehavior = flingBehavior,
        key = { it },
    ) { page ->
        content(page)
    }
}

@Composable
fun MonthPager(
    uiState: MonthUiState,
    state: MonthState,
    modifier: Modifier,
    pageCount: Int,
) {
    // Starts on the month index held by MonthState.
    val pagerState = rememberPagerState(
        initialPage = state.monthIndex,
        pageCount = { pageCount },
    )

    // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
    // frame.
    val isScrollInProgress by remember {
        derivedStateOf { pagerState.isScrollInProgress }
    }
    // For example, an offset moving from 0.1 to 0.2 flips this from true to false; it flips back
    // to true past 0.5 or at rest.
    val isSnapReady by remember {
        derivedStateOf { pagerState.currentPageOffsetFraction.isWithinSnapRange }
    }

    // selectedDateProvider reads the date when it is called, so it never holds a stale value.
    val content: @Composable (Int) -> Unit = { page ->
        MonthContentWithQuickMenu(
            month = state.createCalendarMonth(page, uiState),
            uiState = uiState,
            stickerImageBitmapLoader = state.stickerImageBitmapLoader,
            isScrollInProgress = isScrollInProgress,
            nds = state.nds,
            modifier = Modifier.fillMaxSize(),
            isSnapReady = isSnapReady,
            selectedDateProvider = { state.selectedDate },
            onDateClick = { localDate ->
                state.onDateSelected(localDate, state.selectedDate)
            },
        )
    }

    // The two cases are exhaustive, and both pagers share one pagerState and one content lambda.
    when (uiState.monthLayoutType) {
        MonthLayoutType.HORIZONTAL -> MonthHorizontalPager(pagerState, modifier, content)
        MonthLayoutType.VERTICAL -> MonthVerticalPager(pagerState, modifier, content)
    }

    ScrollToPage(
        date = state.selectedDate,
        pagerState = pagerState,
        monthState = state,
    )
    // Animation is requested only for the horizontal layout.
    MonthChanged(
        monthIndex = state.monthIndex,
        pagerState = pagerState,
        monthState = state,
        animate = uiState.isHorizontal(),
    )
}
