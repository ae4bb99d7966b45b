/*
 * Remembers a DiaryHomePagerState across recompositions and builds a new one only when the pager
 * state or the scope changes; pagerType is not a remember key, so changing only pagerType keeps
 * the old instance.
 */
@file:JvmName("DiaryHomePagerStateKt")

package com.nhn.android.calendar.feature.mobile.diary.home.month.logic

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.nhn.android.calendar.core.mobile.uilogic.state.common.rememberCalendarPagerState
import com.nhn.android.calendar.core.mobile.uilogic.support.PagerType
import kotlinx.coroutines.CoroutineScope

@Composable
fun rememberDiaryHomePagerState(
    pagerType: PagerType,
    initialPage: Int,
    pagerState: PagerState = rememberCalendarPagerState(pagerType, initialPage),
    scope: CoroutineScope = rememberCoroutineScope(),
) = remember(pagerState, scope) {
    DiaryHomePagerState(pagerType, pagerState, scope)
}
