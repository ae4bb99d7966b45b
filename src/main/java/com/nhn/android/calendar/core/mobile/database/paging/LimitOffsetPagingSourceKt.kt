/*
 * Helpers that turn a Paging key, which is a row offset, into a page's offset and row limit, and
 * pick a refresh key from the scroll anchor.
 */
package com.nhn.android.calendar.core.mobile.database.paging

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingState

const val NO_COUNT = -1

/**
 * Centres the refresh window on the anchor. For example, anchor 50 with initialLoadSize 60 gives
 * key 20, and the result is null when there is no anchor.
 */
fun <Value : Any> PagingState<Int, Value>.computeRefreshKey(): Int? {
    val anchorPosition = anchorPosition
    return anchorPosition?.let { anchor ->
        maxOf(0, anchor - config.initialLoadSize / 2)
    }
}

fun LoadParams<Int>.offsetFor(key: Int, count: Int): Int {
    return when (this) {
        is LoadParams.Prepend -> {
            // 위로 당기기: 로드 사이즈만큼 위로
            if (key < loadSize) {
                0
            } else {
                key - loadSize
            }
        }
        is LoadParams.Append -> key // 아래로 당기기
        is LoadParams.Refresh -> {
            // A refresh near the end is pulled back to fill a whole page. For example, count 45,
            // loadSize 20 and key 30 give offset 25.
            if (key >= (count - loadSize)) {
                maxOf(0, count - loadSize)
            } else {
                key
            }
        }
    }
}

fun LoadParams<Int>.limitFor(requestedKey: Int): Int {
    return if (this is LoadParams.Prepend) {
        // 위로 당기기: 요청키가 로드 사이즈 보다 크거나 같으면 로드 사이즈 전부, 아니면 요청키만큼
        if (requestedKey >= loadSize) {
            loadSize
        } else {
            requestedKey
        }
    } else {
        loadSize
    }
}
