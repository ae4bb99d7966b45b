package com.nhn.android.calendar.core.mobile.seasonaltheme.source

import com.nhn.android.calendar.core.mobile.seasonaltheme.SeasonalThemeSlot

/**
 * A no-op override store: slot always reads null and setSlot ignores its argument.
 */
object DisabledSeasonalThemeOverrides : SeasonalThemeOverrides {
    override val slot: SeasonalThemeSlot? = null

    override fun setSlot(slot: SeasonalThemeSlot?) {}
}
