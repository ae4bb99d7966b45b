/*
 * Supplies the seasonal theme config as a StateFlow, which always holds a current value for
 * readers.
 */
package com.nhn.android.calendar.core.mobile.seasonaltheme.source

import com.nhn.android.calendar.core.mobile.config.model.SeasonalThemeConfig
import kotlinx.coroutines.flow.StateFlow

interface SeasonalThemeConfigSource {
    val configFlow: StateFlow<SeasonalThemeConfig>
}
