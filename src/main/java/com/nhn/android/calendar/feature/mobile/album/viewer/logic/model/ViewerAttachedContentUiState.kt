package com.nhn.android.calendar.feature.mobile.album.viewer.logic.model

import androidx.annotation.ColorRes
import com.nhn.android.calendar.feature.mobile.album.logic.ScheduleRowSubline

/**
 * 뷰어에 표시되는 첨부 요약 콘텐츠.
 */
sealed interface ViewerAttachedContentUiState {

    /**
     * 첨부된 일기 요약.
     *
     * @property body 일기 본문 일부
     */
    data class Diary(val body: String) : ViewerAttachedContentUiState

    /**
     * 첨부된 일정 요약.
     *
     * @property title              일정 제목
     * @property firstLineHeader    1줄 첫 번째 헤더
     * @property firstLineContent   1줄 첫 번째 내용
     * @property secondLineHeader   2줄 두 번째 헤더
     * @property secondLineContent  2줄 두 번째 내용
     * @property subline            보조 부가 정보
     * @property colorResId         색상 리소스 ID
     * @property attachedFileCount  첨부 파일 개수
     */
    data class Schedule(
        val title: String,
        val firstLineHeader: String,
        val firstLineContent: String,
        val secondLineHeader: String,
        val secondLineContent: String,
        val subline: ScheduleRowSubline,
        @ColorRes val colorResId: Int,
        val attachedFileCount: Int,
    ) : ViewerAttachedContentUiState
}
