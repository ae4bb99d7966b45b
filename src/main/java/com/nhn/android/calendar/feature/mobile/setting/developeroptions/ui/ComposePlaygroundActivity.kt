/*
 * Developer playground composables that exercise a horizontal pager and two bottom-sheet popups,
 * logging results through Timber. ScrollScreen shows a ten-page pager and logs each page it
 * settles on. The two popup screens each keep a remembered boolean that a button toggles, and they
 * show their popup only while it is true. Each popup screen builds its sheet state from its own
 * composition-scoped coroutine scope.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier

import com.nhn.android.calendar.core.mobile.ui.bottomsheet.rememberCalendarSheetState
import com.nhn.android.calendar.feature.mobile.todo.home.ui.component.MonthPickerPopup
import com.nhn.android.calendar.feature.mobile.todo.home.ui.component.TodoSortPopup

import java.time.LocalDate

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

import timber.log.Timber

@Composable
internal fun ScrollScreen() {
    // The count lambda returns a fixed 10, so pages run 0 to 9 and the target index 6 is always in
    // range.
    val pagerState = rememberPagerState(pageCount = { 10 })
    // animateScrollToPage suspends, so the click needs this scope, which is cancelled when the
    // screen leaves composition.
    val scope = rememberCoroutineScope()
    // The page index is ignored, so every page shows the same button; pressing it on page 6
    // targets the page already shown.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars),
    ) { _ ->
        Button(
            onClick = { scope.launch { pagerState.animateScrollToPage(6) } },
            modifier = Modifier.fillMaxSize(),
            content = { Text(text = "Scroll to page 6") },
        )
    }

    // Logs whenever the pager settles on its target page
    LaunchedEffect(pagerState) {
        snapshotFlow {
            // With the filter below, a swipe from page 2 to 6 passes through 3, 4 and 5, which
            // differ from target 6 and are dropped; distinctUntilChanged stops repeat logs for the
            // same page.
            pagerState.currentPage
        }.filter { it == pagerState.targetPage }.distinctUntilChanged().collectLatest {
            Timber.d("currentPage:${pagerState.currentPage}, targetPage:${pagerState.targetPage}")
        }
    }
}

@Composable
private fun MonthPickerPopupScreen() {
    var showPopup: Boolean by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // Remembered once per composition and reused each time the popup opens.
    val sheetState = rememberCalendarSheetState(scope = coroutineScope)

    Button(
        onClick = { coroutineScope.launch { showPopup = !showPopup } },
        content = { Text(text = "Choose month") },
    )
    if (showPopup) {
        // Read again on each recomposition while shown, so the initial value is always today.
        val now = LocalDate.now()
        // Only the cancel action hides the popup here; after a dismiss, showPopup stays true until the
        // button toggles it.
        MonthPickerPopup(
            state = sheetState,
            initialValue = now,
            onStartDateChanged = { Timber.d("onConfirm $it") },
            onEndAction = { },
            onStartAction = { showPopup = false },
        )
    }
}

@Composable
private fun TodoSortPopupScreen() {
    var visibleTodoSortPopup by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberCalendarSheetState(scope = coroutineScope)

    Button(
        onClick = { coroutineScope.launch { visibleTodoSortPopup = !visibleTodoSortPopup } },
        content = { Text(text = "Choose sorting") },
    )
    if (visibleTodoSortPopup) {
        // Here onDismiss clears the flag, so a dismissal resets visibility without another button
        // press.
        TodoSortPopup(
            state = sheetState,
            onSelect = { Timber.d("onChoice $it") },
            onDismiss = { visibleTodoSortPopup = false },
        )
    }
}
