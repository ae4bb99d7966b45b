/*
 * Emits four stroke color preview rows via showColorItem, each with a token name, a Korean caption
 * and a color item, and the caller's layout places them.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable

object PreviewRows {
    @Composable
    fun renderPreviewRows() {
        // Rows appear in call order: default, decorative.1, decorative.2, subtle.
        showColorItem(
            "default",
            "기본 스트로크 색상",
            ColorItemDefault,
        )
        showColorItem(
            "decorative.1",
            "1단계 장식 스트로크 색상",
            ColorItemDecorative1,
        )
        showColorItem(
            "decorative.2",
            "2단계 장식 스트로크 색상",
            ColorItemDecorative2,
        )
        showColorItem(
            "subtle",
            "미세한 스트로크 색상",
            ColorItemSubtle,
        )
    }
}
