package com.nhn.android.calendar.core.mobile.designsystem.dimen

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
data class AppDimens(
    val horizontalPadding: Dp,
    val textChipOuterEndPadding: Dp,
    val dialogContentHorizontalPadding: Dp,
    val skinThemeItemGap: Dp,
)
