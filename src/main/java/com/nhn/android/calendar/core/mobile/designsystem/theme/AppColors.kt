package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class AppColors(
    val topBarBorderColor: Color,
    val componentTextColor: Color,
    val componentSubTextColor: Color,
    val titleTextColor: Color,
    val placeHolderColor: Color,
    val chipBoardColor: Color,
    val chipSelectedBorderColor: Color,
    val chipSelectedTextColor: Color,
    val componentBackgroundColor: Color,
    val dividerColor: Color,
    val labelColor: Color,
    val subBackgroundColor: Color,
    val iconSub4: Color
)
