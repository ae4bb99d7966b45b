/*
 * Models each phase of a background image load: idle, loading, success carrying the derived month
 * colors, or error with an optional cause.
 */
package com.nhn.android.calendar.core.mobile.ui.model

import com.nhn.android.calendar.core.mobile.designsystem.theme.MonthBackgroundColors

sealed class BackgroundImageState {
    data object Idle : BackgroundImageState()

    data object Loading : BackgroundImageState()

    data class Success(val colors: MonthBackgroundColors) : BackgroundImageState()

    data class Error(val exception: Throwable?) : BackgroundImageState()
}
