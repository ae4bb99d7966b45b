/*
 * Serves a DbQuery's rows to the Paging library by appending LIMIT and OFFSET to the built select
 * query, with row offsets as keys. The first load runs a count query and the page query in one dao
 * transaction and caches the count in totalCount. Later loads reuse that count and only run the
 * page query. The extension functions offsetFor and limitFor turn a key and load type into the
 * actual window.
 */
package com.nhn.android.calendar.core.mobile.database.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.DbQuery
import com.nhn.android.calendar.core.mobile.database.buildCountQuery
import com.nhn.android.calendar.core.mobile.database.buildSelectQuery
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [DbQuery] 결과를 LIMIT/OFFSET 방식으로 페이지 단위 조회하는 [PagingSource]
 */
class LimitOffsetPagingSource<Value : Any>(
    private val dao: BaseDAO,
    private val query: DbQuery,
    private val map: (Cursor) -> Value
) : PagingSource<Int, Value>() {

    /**
     * createPage appends its own LIMIT, so a LIMIT already in the query would produce a second,
     * invalid clause.
     */
    init {
        require(query.limit.isBlank()) {
            "DbQuery.limit 은 비어 있어야 합니다. 페이지 조회가 LIMIT/OFFSET 을 직접 붙입니다: ${query.limit}"
        }
    }

    /**
     * 총 row 개수.
     *
     * 한 번의 카운트 쿼리 조회 후 무한스크롤 동안 필터/쿼리가 변하지 않는다고 가정하고 재사용한다.
     */
    private val totalCount = AtomicInteger(NO_COUNT)

    /**
     * Keys are plain offsets, so the same key can be issued again, and returning true tells Paging
     * to allow that.
     */
    override val keyReuseSupported: Boolean = true

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? = state.computeRefreshKey()

    /**
     * Cancellation is rethrown so the coroutine still cancels. Any other exception becomes
     * LoadResult.Error for Paging to surface.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> = withContext(Dispatchers.IO) {
        try {
            val count = totalCount.get()
            if (count == NO_COUNT) loadPage(params) else createPage(params, count)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    private fun loadPage(params: LoadParams<Int>): LoadResult<Int, Value> {
        val tm = dao.transaction()
        tm.begin()
        try {
            // Counting and fetching inside one transaction keeps the cached total consistent with
            // the first page read.
            val count = countRows()
            totalCount.set(count)
            val result = createPage(params, count)
            tm.setSuccessful()
            return result
        } finally {
            tm.end()
        }
    }

    /**
     * 카운트 쿼리를 통해 총 row 개수를 가져온다.
     */
    private fun countRows(): Int {
        return dao.rawQueryWithArgs(query.buildCountQuery(), null)
            .use { cursor ->
                if (cursor.moveToFirst()) {
                    cursor.getInt(0)
                } else {
                    0
                }
            }
    }

    private fun createPage(params: LoadParams<Int>, count: Int): LoadResult<Int, Value> {
        val key = params.key ?: 0
        val limit = params.limitFor(key)
        val offset = params.offsetFor(key, count)
        val query = "${query.buildSelectQuery()} LIMIT $limit OFFSET $offset"
        val data = mutableListOf<Value>()
        val cursor = dao.rawQueryWithArgs(query, null)
        cursor?.use { c ->
            if (c.moveToFirst()) {
                do {
                    data.add(this.map.invoke(c))
                } while (c.moveToNext())
            }
        }
        // Example: count 45, Append key 40, loadSize 20 gives offset 40 and 5 rows. nextPosToLoad
        // is then 45, so nextKey is null, prevKey is 40 and itemsAfter is 0.
        val nextPosToLoad = offset + data.size
        return LoadResult.Page(
            data = data,
            prevKey = if (offset > 0 && data.isNotEmpty()) offset else null,
            nextKey = if (data.isNotEmpty() && data.size >= limit && nextPosToLoad < count) nextPosToLoad else null,
            itemsBefore = offset,
            itemsAfter = maxOf(0, count - nextPosToLoad)
        )
    }
}
