/*
 * Draws an element at full opacity when enabled and at 0.3 alpha otherwise, the same rule
 * colorWithEnabledAlpha applies to colors.
 */
package com.nhn.android.calendar.core.mobile.designsystem.ext

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

fun Modifier.modifierWithEnabledAlpha(enabled: Boolean) = this.alpha(alpha = alphaFor(enabled))
