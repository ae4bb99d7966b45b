package com.nhn.android.calendar.core.mobile.seasonaltheme.source

import com.nhn.android.calendar.core.mobile.seasonaltheme.SeasonalThemeSlot

/**
 * A seasonal theme slot forced for testing. Null means the remote config decides.
 */
interface SeasonalThemeOverrides {
    val slot: SeasonalThemeSlot?

    fun setSlot(slot: SeasonalThemeSlot?)
}
