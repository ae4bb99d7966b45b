/*
 * Pages rows of a DbQuery through BaseDAO for Jetpack Paging. The first load is detected by
 * lastOffset still being -1. It counts rows with countRows, records that count and passes it to
 * queryPage. Every later load passes the recorded value to queryPage instead of counting again.
 */
package com.nhn.android.calendar.core.mobile.database

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import java.util.concurrent.atomic.AtomicInteger

@Deprecated(message = "com.nhn.android.calendar.core.mobile.database.paging.LimitOffsetPagingSource 를 사용할 것. 이 구현은 jump 를 지원하지 않고, 목록 끝 근처 refresh 에서 페이지가 반만 찬다. 이관은 CALENDAR_APP-2250.")
class LimitOffsetPagingSource<Value : Any>(
    private val dao: BaseDAO,
    private val query: DbQuery,
    private val map: (Cursor) -> Value
) : PagingSource<Int, Value>() {

    /**
     * -1 marks that no load has run yet. Within this class it is set only in loadInitial, so every
     * later load here sees the first count.
     */
    val lastOffset = AtomicInteger(-1)

    private fun loadInitial(params: LoadParams<Int>): LoadResult<Int, Value> {
        val totalCount = countRows(dao, query)
        lastOffset.set(totalCount)
        return queryPage(params, dao, query, totalCount, map)
    }

    private fun loadNext(params: LoadParams<Int>): LoadResult<Int, Value> {
        val offset = lastOffset.get()
        return queryPage(params, dao, query, offset, map)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> {
        // The choice rests only on lastOffset, not on params.key or the load type.
        return if (lastOffset.get() == -1) loadInitial(params) else loadNext(params)
    }

    /**
     * Returns the anchor page's prevKey, falling back to 0 when the page has none. Returns null
     * when there is no anchor position.
     */
    override fun getRefreshKey(state: PagingState<Int, Value>): Int? {
        val position = state.anchorPosition ?: return null

        val anchorPage = state.closestPageToPosition(position)

        val previousKey = anchorPage?.prevKey
        // Example: an anchor page with prevKey 40 gives 40; a first page with prevKey null gives
        // 0.
        return previousKey ?: 0
    }
}
