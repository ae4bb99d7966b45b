package com.nhn.android.calendar.feature.detail.color.ui

/**
 * 색상 UI State
 *
 * @param colorInt int type 색상값
 * @param colorName 색상 이름
 * @param contentDescription 색상 접근성 텍스트
 * @param isVisible 색상 표시 여부
 * @param isEnabled  수정 가능 여부
 */
data class ColorUiState(
    val colorInt: Int,
    val colorName: String,
    val contentDescription: String,
    val isVisible: Boolean,
    val isEnabled: Boolean
)
