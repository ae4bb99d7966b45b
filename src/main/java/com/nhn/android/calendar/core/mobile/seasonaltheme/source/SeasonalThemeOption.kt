package com.nhn.android.calendar.core.mobile.seasonaltheme.source

import kotlinx.coroutines.flow.StateFlow

/**
 * The user's switch for seasonal themes.
 */
interface SeasonalThemeOption {
    val enabledFlow: StateFlow<Boolean>

    fun setEnabled(enabled: Boolean)
}
