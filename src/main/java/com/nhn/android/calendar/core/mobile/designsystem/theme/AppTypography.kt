/*
 * Groups the text styles of the design-system theme into one immutable value. Eight styles must be
 * passed in, and the other ten default to one of those eight.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

/**
 * A default may only name an earlier parameter, so leaving button unset makes it the same
 * TextStyle as buttonTextM.
 */
@Immutable
data class AppTypography(
    val inputM: TextStyle,
    val topBarTitle: TextStyle,
    val optionTitle: TextStyle,
    val list: TextStyle,
    val body: TextStyle,
    val sideTitle: TextStyle,
    val layer: TextStyle,
    val buttonTextM: TextStyle,
    val textChip: TextStyle = buttonTextM,
    val modalItemLabel: TextStyle = list,
    val titleMedium: TextStyle = optionTitle,
    val titleSmallBold: TextStyle = sideTitle,
    val bodyLarge: TextStyle = list,
    val bodyMedium: TextStyle = body,
    val labelLarge: TextStyle = buttonTextM,
    val button: TextStyle = buttonTextM,
    val description: TextStyle = layer,
    val subtitle: TextStyle = sideTitle,
)
