package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

@Immutable
data class AppTypography(
    val topBarTitle: TextStyle,
    val textChip: TextStyle,
    val modalItemLabel: TextStyle,
    val titleMedium: TextStyle,
    val titleSmallBold: TextStyle,
    val bodyLarge: TextStyle,
    val bodyMedium: TextStyle,
    val labelLarge: TextStyle,
)
