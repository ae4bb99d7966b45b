package com.nhn.android.calendar.feature.main.day.logic

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Day 뷰의 LazyColumn UI 상태
 * LazyColumn 스크롤과 관련된 로직만 관리
 */
@Stable
class DayLazyListUiState(
    val lazyListState: LazyListState,
    private val coroutineScope: CoroutineScope,
) {
    // 첫 번째 아이템(index 0)을 지나 스크롤되었는지 여부
    private val scrolledPastFirstItem by derivedStateOf {
        val layoutInfo = lazyListState.layoutInfo
        val viewportTop = layoutInfo.viewportStartOffset
        val viewportHeight = layoutInfo.viewportEndOffset

        // 첫 번째로 완전히 보이는 아이템을 찾음 (viewport 내부에 완전히 포함)
        val firstFullyVisibleItem = layoutInfo.visibleItemsInfo.firstOrNull { item ->
            item.offset >= viewportTop && item.offset + item.size <= viewportHeight
        }

        // 첫 번째로 완전히 보이는 아이템이 index 0이 아니면 스크롤된 상태
        val firstVisibleIndex = firstFullyVisibleItem?.index ?: 0
        // If no item fits fully, for example one item taller than the viewport, the index falls
        // back to 0 and this reports not scrolled.
        firstVisibleIndex != 0
    }

    /**
     * Because of derivedStateOf, readers recompose only when this boolean flips, not on every
     * scrolled pixel.
     */
    val isScrolledPastFirstItem get() = scrolledPastFirstItem

    /**
     * 스크롤 위치를 첫 번째 아이템으로 초기화
     */
    fun initScrollPosition() {
        // Returns before the jump happens, so callers cannot rely on the new position right after
        // the call.
        coroutineScope.launch { lazyListState.scrollToItem(index = 0) }
    }
}

/**
 * Keeps one [DayLazyListUiState] across recompositions; a new one is built when either argument
 * changes.
 */
@Composable
fun rememberDayLazyListUiState(
    lazyListState: LazyListState = rememberLazyListState(),
    lazyListScope: CoroutineScope = rememberCoroutineScope(),
): DayLazyListUiState = remember(lazyListState, lazyListScope) {
    DayLazyListUiState(lazyListState, lazyListScope)
}
