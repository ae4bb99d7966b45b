/*
 * Shows the seven background color tokens of the green secondary palette as showColorItem preview
 * rows in call order, reusing the labels and descriptions from PreviewLambda2.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import com.naver.bonui.foundation.compose.BonUiTheme

/**
 * Mirrors PreviewLambda2 except that the static token has no row here. itemText is not derived
 * from clr, so each label and the token path in its lambda must be kept matching by hand.
 */
internal val PreviewLambda3: @Composable () -> Unit = {
    showColorItem(
        itemText = "default",
        description = "기본 배경 색상",
        clr = { BonUiTheme.colorScheme.green.secondary.background.default },
    )
    showColorItem(
        itemText = "decorative",
        description = "장식 요소에서 사용되는 배경 색상",
        clr = { BonUiTheme.colorScheme.green.secondary.background.decorative },
    )
    showColorItem(
        itemText = "subtle.1",
        description = "가장 옅은 배경 색상",
        clr = { BonUiTheme.colorScheme.green.secondary.background.subtle.`1` },
    )
    showColorItem(
        itemText = "subtle.2",
        description = "옅은 배경 색상",
        clr = { BonUiTheme.colorScheme.green.secondary.background.subtle.`2` },
    )
    showColorItem(
        itemText = "alpha.0",
        description = "투명한 배경 색상",
        clr = { BonUiTheme.colorScheme.green.secondary.background.alpha.`0` },
    )
    showColorItem(
        itemText = "alpha.1",
        description = "약한 불투명도를 가진 배경 색상",
        clr = { BonUiTheme.colorScheme.green.secondary.background.alpha.`1` },
    )
    showColorItem(
        itemText = "alpha.2",
        description = "불투명도를 가진 배경 색상",
        clr = { BonUiTheme.colorScheme.green.secondary.background.alpha.`2` },
    )
}
