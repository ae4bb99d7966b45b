/*
 * Pages diaries by their position in the DAO's full ID list, using zero-based page indexes as
 * keys. The first load fetches all IDs once, locates targetId and makes the page holding it the
 * starting key; later loads slice pageSize IDs and select each diary one by one. itemsBefore and
 * itemsAfter tell the pager how many positions lie around each page.
 */
package com.nhn.android.calendar.core.mobile.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.nhn.android.calendar.core.mobile.database.diary.DiaryDAO
import com.nhn.android.calendar.legacy.model.db.diary.Diary

/**
 * 다이어리 목록을 페이지 단위로 로딩하는 PagingSource 구현체입니다.
 *
 * 지정된 targetId를 기준으로 앵커 페이지를 찾고, 해당 페이지를 초기 로딩 위치로 설정합니다.
 * 페이징 동작 시 전체 다이어리 ID 목록은 한 번만 로딩하고, 이후에는 인덱스 기반으로 범위 데이터를 조회합니다.
 *
 * @property diaryDAO 다이어리 데이터를 조회하기 위한 DAO
 * @property targetId 초기 위치 기준이 되는 다이어리 ID (nullable)
 * @property pageSize 페이지 당 로드할 다이어리 항목 수
 * @property includeAll 전체 다이어리 포함 여부
 */
@Suppress("unused")
class DiaryPageSource(
    private val diaryDAO: DiaryDAO,
    private val targetId: Long? = null,
    private val pageSize: Int = 15,
    private val includeAll: Boolean = true,
) : PagingSource<Int, Diary>() {
    /**
     * Set after the first load computes the ID list and layout; it is never reset, so later DAO
     * changes go unseen by this instance.
     */
    private var initialized: Boolean = false
    private lateinit var allDiaryIds: List<Long>

    private var pageCount: Int = 0
    private var anchorIndex: Int? = null
    private var initialPageIndex: Int = 0

    private val totalDiaryCount: Int
        get() = allDiaryIds.size

    private fun nextKey(currentPage: Int): Int? = if (isLastPage(currentPage)) null else currentPage + 1
    private fun prevKey(currentPage: Int): Int? = if (isFirstPage(currentPage)) null else currentPage - 1

    private fun itemsBeforePage(currentPage: Int): Int =
        if (isFirstPage(currentPage)) 0 else offsetOf(currentPage)

    /**
     * With 32 diaries and pageSize 15, page 0 reports 17 items after it, page 1 reports 2 and page
     * 2 reports 0.
     */
    private fun itemCountOnPage(currentPage: Int): Int =
        when {
            isLastPage(currentPage) -> 0 // 다음이 없음
            isLastPage(currentPage + 1) -> lastPageSize() // 다음이 마지막 페이지
            else -> totalDiaryCount - offsetOf(currentPage + 1) // 이후 남은 전체 항목 수
        }

    private fun lastPageSize(): Int {
        val remainder = totalDiaryCount % pageSize
        return if (remainder == 0) pageSize else remainder
    }

    private fun offsetOf(page: Int): Int = page * pageSize

    private fun loadSize(page: Int): Int =
        if (isLastPage(page)) lastPageSize() else pageSize

    private fun loadDiaryIds() {
        allDiaryIds = diaryDAO.selectAllIds(includeAll)
    }

    private fun initialize() {
        loadDiaryIds()
        findAnchorIndex()
        computePageCount()
        computeInitialPageIndex()

        initialized = true
    }

    private fun computeInitialPageIndex() {
        // An anchorIndex of 20 with pageSize 15 starts at page 1; no anchor starts at page 0.
        initialPageIndex = anchorIndex?.div(pageSize) ?: 0
    }

    private fun findAnchorIndex() {
        targetId?.let { id ->
            val index = diaryDAO.selectAllIds(includeAll).indexOf(id)
            anchorIndex = if (index == -1) null else index
        }
    }

    private fun computePageCount() {
        // Ceiling division: 32 items give 3 pages, and 0 items give 0 pages.
        pageCount = totalDiaryCount / pageSize + if (totalDiaryCount % pageSize != 0) 1 else 0
    }

    /**
     * With 0 pages the coercion makes page 0 the last page, so an empty list yields one empty page
     * with no next key.
     */
    private fun isLastPage(page: Int) = page == (pageCount - 1).coerceAtLeast(0)

    private fun isFirstPage(page: Int) = page == 0

    private fun loadDiariesForPage(page: Int): List<Diary> {
        val offset = offsetOf(page)
        val loadCount = loadSize(page)

        if (offset >= allDiaryIds.size || offset < 0) return emptyList()

        val targetIds = allDiaryIds.subList(offset, (offset + loadCount).coerceAtMost(allDiaryIds.size))

        return buildList {
            // IDs for which select returns null are skipped, so a page can hold fewer items than
            // its load size.
            targetIds.forEach { id ->
                diaryDAO.select(id)?.let { add(it) }
            }
        }
    }


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Diary> {
        // initialize() runs outside the try, so its DAO failures are thrown rather than returned
        // as LoadResult.Error.
        if (initialized.not()) initialize()

        val page = params.key ?: initialPageIndex

        return try {
            val list = loadDiariesForPage(page)
            LoadResult.Page(
                data = list,
                prevKey = prevKey(page),
                nextKey = nextKey(page),
                itemsBefore = itemsBeforePage(page),
                itemsAfter = itemCountOnPage(page),
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Diary>): Int? {
        // Resolves to the index of the page nearest the anchor through its neighbours' keys; it is
        // null for a lone page, which then falls back to initialPageIndex.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
