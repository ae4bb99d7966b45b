/*
 * Holds two fixed sets of layout spacing, compact and expanded, mostly reusing shared Dimens
 * tokens. It exposes them through a composition local that defaults to the compact set.
 * Composables read the current set from that local, and a parent switches a subtree to the
 * expanded set by providing it.
 */
package com.nhn.android.calendar.core.mobile.designsystem.dimen

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.designsystem.dimen.Dimens

/**
 * Declares every field unchanging, so Compose can skip recomposing readers that receive equal
 * instances.
 */
@Immutable
data class AppDimens(
    val horizontalPadding: Dp,
    val textChipOuterEndPadding: Dp,
    val dialogContentHorizontalPadding: Dp,
    val skinThemeItemGap: Dp,
)

val compactAppDimens = AppDimens(
    horizontalPadding = Dimens.mediumCornerRadiusCompact,
    textChipOuterEndPadding = Dimens.smallWinSetHeight,
    dialogContentHorizontalPadding = Dimens.mediumCornerRadiusCompact,
    skinThemeItemGap = 8.dp,
)

val expandedAppDimens = AppDimens(
    horizontalPadding = Dimens.mediumCornerRadiusExpanded,
    textChipOuterEndPadding = Dimens.xLargeWinSetHeight,
    dialogContentHorizontalPadding = Dimens.largeWinSetWidthMonthWeek,
    skinThemeItemGap = 32.dp,
)

/**
 * A static local: providing a different value redraws the whole subtree under the provider.
 */
val localAppDimens = staticCompositionLocalOf { compactAppDimens }
