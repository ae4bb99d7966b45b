/*
 * Exposes the green primary static background color on Color; the @Composable getter works only
 * during composition.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

val Color.Companion.primaryBackgroundStatic: Color
    @Composable get() = BonUiTheme.colorScheme.green.primary.background.static
