/*
 * Picks what the diary detail body shows: a centered spinner, a pager of detail pages, a single
 * content call, or an error toast. The spinner decision comes first from isProgressVisible, which
 * weighs the UI state against the paging load status. Only when it returns false does the when
 * reach the Success or Error branches. States other than Success or Error that pass the spinner
 * check draw nothing.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui

import android.widget.Toast
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.component.DiaryDetailPager
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.component.DiaryDetailPagerState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.DiaryDetailContentState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.DiaryDetailUiState

/**
 * 다이어리 상세 화면의 본문 영역을 구성한다.
 */
@Composable
internal fun BoxScope.DiaryDetailBody(
    contentState: DiaryDetailContentState,
    detailPagerState: DiaryDetailPagerState,
    currentUiState: DiaryDetailUiState,
    modifier: Modifier,
    onPageChanged: (DiaryDetailUiState.Success) -> Unit,
    detailId: Int?,
    pagingItems: LazyPagingItems<DiaryDetailUiState.Success>,
    detailPagingEnabled: Boolean,
    content: @Composable (
        contentState: DiaryDetailContentState,
        uiState: DiaryDetailUiState,
        isPageContent: Boolean,
    ) -> Unit = { _, _, _ -> },
) {
    // The refresh load state and the item count are read here so the spinner stays up while the
    // paged list is still being fetched or is empty.
    val isProgressVisible = isProgressVisible(
        currentUiState = currentUiState,
        detailPagingEnabled = detailPagingEnabled,
        detailId = detailId,
        isPagingRefreshing = pagingItems.loadState.refresh == LoadState.Loading,
        pagingItemCount = pagingItems.itemCount,
    )

    // The spinner branch comes before Success, so a Success state with paging enabled but zero
    // items shows the spinner instead of an empty pager.
    when {
        isProgressVisible -> {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
            )
        }

        currentUiState is DiaryDetailUiState.Success -> {
            if (detailPagingEnabled && detailId != null) {
                // detailId is the pager's initial page index, and page changes that yield a null
                // item are dropped rather than forwarded to onPageChanged.
                DiaryDetailPager(
                    currentUiState = currentUiState,
                    contentState = contentState,
                    modifier = modifier,
                    initialPage = detailId,
                    lazyPagingItems = pagingItems,
                    onPageChanged = { it?.let(onPageChanged) },
                    state = detailPagerState,
                    content = content,
                )
            } else {
                // Without paging, or without a detailId, the current state is rendered once as
                // page content.
                content(
                    contentState,
                    currentUiState,
                    true,
                )
            }
        }

        currentUiState is DiaryDetailUiState.Error -> {
            // The context is captured in composition because LocalContext.current can only be read
            // there, not inside the effect's coroutine.
            val layoutContext = LocalContext.current
            // Keyed on the message, so the toast shows once per distinct message rather than on
            // every recomposition.
            LaunchedEffect(currentUiState.message) {
                // The error message is resolved to text with the captured context before the toast
                // is shown.
                Toast.makeText(
                    layoutContext,
                    (currentUiState as DiaryDetailUiState.Error).message.asString(layoutContext),
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }
}

/**
 * Error always hides the spinner and Loading always shows it, and Error wins over any paging
 * status. Otherwise paging decides. For example, with paging enabled, detailId 3, no refresh and 0
 * items, the result is true, and with 5 items it is false. With paging disabled the result is
 * false.
 */
internal fun isProgressVisible(
    currentUiState: DiaryDetailUiState,
    detailPagingEnabled: Boolean,
    detailId: Int?,
    isPagingRefreshing: Boolean,
    pagingItemCount: Int,
): Boolean {
    return when {
        currentUiState is DiaryDetailUiState.Error -> false
        currentUiState is DiaryDetailUiState.Loading -> true
        detailPagingEnabled -> {
            detailId == null || isPagingRefreshing || pagingItemCount == 0
        }
        else -> false
    }
}
