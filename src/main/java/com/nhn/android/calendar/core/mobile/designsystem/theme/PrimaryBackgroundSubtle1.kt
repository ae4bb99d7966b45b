/*
 * Exposes the green primary subtle 1 background color on Color; the @Composable getter works only
 * during composition.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

val Color.Companion.primaryBackgroundSubtle1: Color
    @Composable get() = BonUiTheme.colorScheme.green.primary.background.subtle.`1`
