/*
 * Handles a failed full diary load by handing the throwable to the view model's calendar error
 * handler.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.logic

import kotlinx.coroutines.flow.FlowCollector

/**
 * 다이어리 전체 로드 실패 시 에러를 처리
 */
internal class LoadAllDiaryErrorAction(
    private val viewModel: DiaryDetailViewModel,
) {

    suspend operator fun invoke(
        collector: FlowCollector<Unit>,
        throwable: Throwable,
    ) {
        viewModel.handleCalendarError(throwable)
    }
}
