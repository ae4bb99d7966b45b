package com.nhn.android.calendar.ui.widget.config

/**
 * 위젯 테마 선택 화면의 UI 상태를 나타냅니다.
 */
sealed interface WidgetThemeUiState {
    /**
     * Both states carry themes, so a list can stay visible while Loading.
     */
    val themes: List<WidgetThemeUiModel>

    /**
     * 테마 목록 로딩 상태입니다.
     */
    data class Loading(override val themes: List<WidgetThemeUiModel>) : WidgetThemeUiState

    /**
     * 테마 목록 로딩 완료 상태입니다.
     */
    data class Ready(override val themes: List<WidgetThemeUiModel>) : WidgetThemeUiState
}
