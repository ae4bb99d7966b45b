/*
 * Lists twelve status colors as four groups (informative, negative, attention, positive), each
 * with three tones in the order default, subtle, decorative. Each call hands showColorItem a
 * dotted key, a Korean label and a lambda that asks a per-color preview object for its value. The
 * informative and positive entries, and two of the three negative entries, go through
 * resolve-named getters. The remaining entries go through get-named ones.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable

internal object StatusColorsPreview {
    @Composable
    fun renderStatusColors() {
        // Informative colors
        showColorItem("informative.default", "정보성 기본 색상") { InformativeDefaultColorPreview.resolveInformativeDefaultColor() }
        showColorItem("informative.subtle", "정보성 연한 색상") { InformativeSubtleColorPreview.resolveInformativeSubtleColor() }
        showColorItem("informative.decorative", "정보성 장식 색상") { InformativeDecorativeColorPreview.resolveInformativeDecorativeColor() }
        
        // Negative colors
        showColorItem("negative.default", "부정적 기본 색상") { NegativeDefaultColorPreview.resolveNegativeDefaultColor() }
        showColorItem("negative.subtle", "부정적 연한 색상") { NegativeSubtleColorPreview.resolveNegativeSubtleColor() }
        // Unlike the two negative entries above, this one uses a get-named getter, which reads the
        // green scheme's function.common.negative.decorative.
        showColorItem("negative.decorative", "부정적 장식 색상") { NegativeDecorativeColorPreview.getNegativeDecorativeColor() }
        
        // Attention colors
        showColorItem("attention.default", "주의 기본 색상") { AttentionDefaultColorPreview.getAttentionDefaultColor() }
        showColorItem("attention.subtle", "주의 연한 색상") { AttentionSubtleColorPreview.getAttentionSubtleColor() }
        showColorItem("attention.decorative", "주의 장식 색상") { AttentionDecorativeColorPreview.getAttentionDecorativeColor() }
        
        // Positive colors
        showColorItem("positive.default", "긍정적 기본 색상") { PositiveDefaultColorPreview.resolvePositiveDefaultColor() }
        showColorItem("positive.subtle", "긍정적 연한 색상") { PositiveSubtleColorPreview.resolvePositiveSubtleColor() }
        showColorItem("positive.decorative", "긍정적 장식 색상") { PositiveDecorativeColorPreview.resolvePositiveDecorativeColor() }
    }
}
