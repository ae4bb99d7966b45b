package com.nhn.android.calendar.feature.detail.repeat.ui

import com.nhn.android.calendar.core.mobile.model.repeat.RepeatEndOption
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor

/**
 * 반복 종료 화면 상태.
 *
 * @property uiColor 색상 팔레트
 * @property editState 수정 상태
 * @property isRepeatEndCountEditActivated 횟수 종료 편집 활성화 상태
 * @property errorMessages 표시할 에러 메시지 목록
 * @property repeatEndOption 반복 종료 정책
 */
data class RepeatEndLayoutState(
    val uiColor: UiColor,
    val editState: RepeatEndLayoutEditState = RepeatEndLayoutEditState.INIT,
    val isRepeatEndCountEditActivated: Boolean = false,
    val errorMessages: List<Int> = listOf(),
    val repeatEndOption: RepeatEndOption = RepeatEndOption.None,
)
