package com.nhn.android.calendar.core.mobile.uilogic.state.common

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable

import com.nhn.android.calendar.core.mobile.uilogic.support.CalendarPagerSupport
import com.nhn.android.calendar.core.mobile.uilogic.support.PagerType

/**
 * 단순 페이지 카운트 기반 PagerState 생성
 */
@Composable
fun rememberCalendarPagerState(
    initialPage: Int,
    pageCount: Int,
): PagerState = rememberPagerState(
    initialPage = initialPage,
    initialPageOffsetFraction = 0f,
    pageCount = { pageCount },
)

/**
 * 캘린더 PagerType 기반 PagerState 생성
 */
@Composable
fun rememberCalendarPagerState(
    pagerType: PagerType,
    initialPage: Int,
): PagerState = rememberPagerState(
    initialPage = initialPage,
    initialPageOffsetFraction = 0f,
    pageCount = { CalendarPagerSupport.getPageCount(pagerType) },
)
