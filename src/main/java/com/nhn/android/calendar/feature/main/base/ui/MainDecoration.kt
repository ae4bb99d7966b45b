/*
 * Models what decorates the main screen: nothing, an applied skin or a set of seasonal theme
 * resources. The of function decides which one applies.
 */
package com.nhn.android.calendar.feature.main.base.ui

import com.nhn.android.calendar.core.mobile.domain.theme.state.SkinThemeState
import com.nhn.android.calendar.core.mobile.seasonaltheme.SeasonalThemeResources
import com.nhn.android.calendar.core.mobile.seasonaltheme.SeasonalThemeSlot
import com.nhn.android.calendar.core.mobile.seasonaltheme.resourcesFor

sealed interface MainDecoration {

    data object None : MainDecoration

    data class Skin(val applied: SkinThemeState.Applied) : MainDecoration

    data class Seasonal(val resources: SeasonalThemeResources) : MainDecoration

    val isDecorated: Boolean get() = this !is None

    companion object {
        fun of(skin: SkinThemeState, slot: SeasonalThemeSlot?): MainDecoration =
            when {
                skin is SkinThemeState.Applied -> Skin(skin)
                // A skin wins even when a seasonal slot exists. A slot with no resources falls
                // back to None rather than Seasonal.
                slot != null -> slot.resourcesFor()?.let { Seasonal(it) } ?: None
                else -> None
            }
    }
}
