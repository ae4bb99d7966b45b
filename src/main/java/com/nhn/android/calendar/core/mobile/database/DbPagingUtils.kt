/*
 * Loads one page of a DbQuery for a Paging PagingSource using SQL LIMIT and OFFSET. queryPage gets
 * the row limit from clampLoadOffset and the start row from adjustLoadOffset, then runs the query
 * through the DAO and maps each cursor row. It returns a Page whose prevKey and nextKey are row
 * offsets that come back as params.key on the next load. countRows runs the query's count form and
 * returns an Int of the kind queryPage takes as totalCount.
 */
package com.nhn.android.calendar.core.mobile.database

import android.database.Cursor

import androidx.paging.PagingSource

import kotlin.math.max

@Deprecated(
    message = "com.nhn.android.calendar.core.mobile.database.paging.LimitOffsetPagingSource 를 사용할 것. 이 구현은 jump 를 지원하지 않고, 목록 끝 근처 refresh 에서 페이지가 반만 찬다. 이관은 CALENDAR_APP-2250."
)
/**
 * Worked example with totalCount 80 and loadSize 30. A Refresh with key 0 reads rows 0–29 and
 * returns nextKey 30 and itemsAfter 50. An Append with key 30 reads rows 30–59. A Refresh with key
 * 100 starts at 50, reads rows 50–79 and returns prevKey 50, nextKey null. map is called once per
 * row inside cursor.use, and crossinline stops it from returning non-locally out of queryPage.
 */
@Suppress("DEPRECATION")
inline fun <Value : Any> queryPage(
    params: PagingSource.LoadParams<Int>,
    dao: BaseDAO,
    dbQuery: DbQuery,
    totalCount: Int,
    crossinline map: (cursor: Cursor) -> Value
): PagingSource.LoadResult<Int, Value> {
    // A null key, as on a first Refresh, starts at row 0.
    val requestedOffset = params.key ?: 0

    // Declared before the try so they stay in scope after it. Because the catch returns, the
    // compiler knows they are assigned on every path that reaches the row loop.
    val clampedLimit: Int
    val clampedOffset: Int
    val cursor: Cursor?

    try {
        clampedLimit = clampLoadOffset(params, requestedOffset)
        clampedOffset = adjustLoadOffset(params, requestedOffset, totalCount)

        // Only the two Ints from the helpers are appended to the text from buildSelectQuery, and
        // no selection arguments are passed.
        val query = "${dbQuery.buildSelectQuery()} LIMIT $clampedLimit OFFSET $clampedOffset"
        cursor = dao.rawQueryWithArgs(query, null)
    } catch (e: Exception) {
        return PagingSource.LoadResult.Error(e)
    }

    val items = ArrayList<Value>()
    try {
        // use closes the cursor even when map throws. The null check turns a null cursor into an
        // empty page rather than a failure.
        cursor.use {
            if (it != null && it.moveToFirst()) {
                do {
                    items.add(map(it))
                } while (it.moveToNext())
            }
        }
    } catch (e: Exception) {
        return PagingSource.LoadResult.Error(e)
    }

    return try {
        // consumed is the offset just past the last loaded row and becomes the Append key.
        val consumed = items.size + clampedOffset
        // prevKey is this page's start offset, and a Prepend with that key loads the rows just
        // before it. Pages that are empty or start at row 0 get no prevKey. nextKey is null when
        // the page came back shorter than the limit or reached totalCount, which stops appending.
        PagingSource.LoadResult.Page(
            data = items,
            prevKey = if (clampedOffset > 0 && items.isNotEmpty()) clampedOffset else null,
            nextKey = if (items.isNotEmpty() && items.size >= clampedLimit && consumed < totalCount) consumed else null,
            itemsBefore = clampedOffset,
            itemsAfter = max(0, totalCount - consumed)
        )
    } catch (e: Exception) {
        // Exceptions from constructing the Page are returned as an Error result as well, never
        // thrown.
        PagingSource.LoadResult.Error(e)
    }
}

@Deprecated(
    message = "com.nhn.android.calendar.core.mobile.database.paging.LimitOffsetPagingSource 를 사용할 것. 이 구현은 jump 를 지원하지 않고, 목록 끝 근처 refresh 에서 페이지가 반만 찬다. 이관은 CALENDAR_APP-2250."
)
@Suppress("DEPRECATION")
fun countRows(dao: BaseDAO, query: DbQuery): Int {
    val cursor = dao.rawQueryWithArgs(query.buildCountQuery(), null)
    // Reads the first column of the first row, and a count query that returns no rows gives 0.
    return cursor.use { if (it.moveToFirst()) it.getInt(0) else 0 }
}

/** 로드할 행 수. prepend 는 요청 offset 보다 많이 읽지 않는다. */
@Deprecated(
    message = "com.nhn.android.calendar.core.mobile.database.paging.LimitOffsetPagingSource 를 사용할 것. 이 구현은 jump 를 지원하지 않고, 목록 끝 근처 refresh 에서 페이지가 반만 찬다. 이관은 CALENDAR_APP-2250."
)
/**
 * With loadSize 30, a Prepend with key 10 loads 10 rows and one with key 50 loads 30. Either way
 * it stops at row key-1. Append and Refresh always use loadSize.
 */
fun clampLoadOffset(params: PagingSource.LoadParams<Int>, requested: Int): Int {
    return when (params) {
        is PagingSource.LoadParams.Prepend -> if (requested >= params.loadSize) params.loadSize else requested

        else -> params.loadSize
    }
}

/** 로드 시작 offset. refresh 가 totalCount 이상이면 마지막 페이지 위치로 당긴다. */
@Deprecated(
    message = "com.nhn.android.calendar.core.mobile.database.paging.LimitOffsetPagingSource 를 사용할 것. 이 구현은 jump 를 지원하지 않고, 목록 끝 근처 refresh 에서 페이지가 반만 찬다. 이관은 CALENDAR_APP-2250."
)
/**
 * A Prepend starts loadSize rows before the key but never below 0: with loadSize 30, key 50 starts
 * at 20 and key 10 at 0, matching clampLoadOffset's limits. An Append starts at the key. A Refresh
 * with key 100, totalCount 80 and loadSize 30 starts at 50, and a totalCount below loadSize gives
 * 0.
 */
fun adjustLoadOffset(params: PagingSource.LoadParams<Int>, requested: Int, totalCount: Int): Int {
    return when (params) {
        is PagingSource.LoadParams.Prepend -> if (requested < params.loadSize) 0 else requested - params.loadSize
        is PagingSource.LoadParams.Append -> requested
        is PagingSource.LoadParams.Refresh -> if (requested >= totalCount) max(0, totalCount - params.loadSize) else requested
    }
}
