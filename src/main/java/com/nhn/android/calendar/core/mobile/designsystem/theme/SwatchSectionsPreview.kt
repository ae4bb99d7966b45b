package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable

/**
 * secondary 전경 색상 항목 목록.
 */
internal object SwatchSectionsPreview {

    /**
     * Emits default, decorative, subtle, inverted in the same order as the primary section, so
     * both sections line up. Call it inside showColorSection.
     */
    @Composable
    fun renderSwatchSections() {
        // 기본 전경 색상 사용 예시.
        showColorItem("default", "기본 전경 색상", { GreenSecondaryDefaultColor.getGreenSecondaryDefaultColor() })

        // 장식 전경 색상 사용 예시.
        showColorItem("decorative", "장식 전경 색상", { GreenSecondaryDecorativeColor.getGreenSecondaryDecorative() })

        // 연한 전경 색상 사용 예시.
        showColorItem("subtle", "연한 전경 색상", { GreenSecondarySubtleColor.getGreenSecondarySubtle() })

        // 반전된 전경 색상 사용 예시.
        showColorItem("inverted", "반전된 전경 색상", { GreenSecondaryInvertedColor.getGreenSecondaryInverted() })
    }
}
