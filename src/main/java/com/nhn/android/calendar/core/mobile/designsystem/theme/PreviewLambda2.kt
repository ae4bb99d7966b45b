/*
 * Shows the eight background color tokens of the green primary palette from BonUiTheme as preview
 * rows. It makes one showColorItem call per token, and each call pairs a token-path label with a
 * Korean description. The lambda holds no state or logic, and rows follow call order, so a new
 * token needs a new call in its place.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import com.naver.bonui.foundation.compose.BonUiTheme

internal val PreviewLambda2: @Composable () -> Unit = {
    showColorItem(
        itemText = "default",
        description = "기본 배경 색상",
        clr = { BonUiTheme.colorScheme.green.primary.background.default },
    )
    showColorItem(
        itemText = "decorative",
        description = "장식 요소에서 사용되는 배경 색상",
        clr = { BonUiTheme.colorScheme.green.primary.background.decorative },
    )
    showColorItem(
        itemText = "static",
        description = "모드와 관계없이 변하지 않는 배경 색상",
        clr = { BonUiTheme.colorScheme.green.primary.background.static },
    )
    showColorItem(
        itemText = "subtle.1",
        description = "가장 옅은 배경 색상",
        clr = { BonUiTheme.colorScheme.green.primary.background.subtle.`1` },
    )
    showColorItem(
        itemText = "subtle.2",
        description = "옅은 배경 색상",
        clr = { BonUiTheme.colorScheme.green.primary.background.subtle.`2` },
    )
    showColorItem(
        itemText = "alpha.0",
        description = "투명한 배경 색상",
        clr = { BonUiTheme.colorScheme.green.primary.background.alpha.`0` },
    )
    showColorItem(
        itemText = "alpha.1",
        description = "약한 불투명도를 가진 배경 색상",
        clr = { BonUiTheme.colorScheme.green.primary.background.alpha.`1` },
    )
    showColorItem(
        itemText = "alpha.2",
        description = "불투명도를 가진 배경 색상",
        clr = { BonUiTheme.colorScheme.green.primary.background.alpha.`2` },
    )
}
