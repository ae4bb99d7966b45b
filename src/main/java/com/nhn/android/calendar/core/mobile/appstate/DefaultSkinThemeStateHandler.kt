/*
 * Single shared holder for skin theme state, which starts as Loading. The writer methods move it
 * to Applied or None. Readers either observe the flow or look up single values, and those values
 * come only from applied assets.
 */
package com.nhn.android.calendar.core.mobile.appstate

import com.nhn.android.calendar.core.mobile.domain.theme.model.SkinThemeAssets
import com.nhn.android.calendar.core.mobile.domain.theme.state.SkinThemeState
import com.nhn.android.calendar.core.mobile.domain.theme.state.SkinThemeStateReader
import com.nhn.android.calendar.core.mobile.domain.theme.state.SkinThemeStateWriter
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class DefaultSkinThemeStateHandler @Inject constructor() : SkinThemeStateReader, SkinThemeStateWriter {
    /**
     * Stays Loading until the first call to updateSkinThemeAssets or clearSkinTheme.
     */
    private val mutableState = MutableStateFlow<SkinThemeState>(SkinThemeState.Loading)
    private val state: StateFlow<SkinThemeState> = mutableState.asStateFlow()

    override fun getState(): StateFlow<SkinThemeState> = state

    /**
     * Returns null while the state is Loading or None, so lookups give nothing before a theme is
     * applied or after it is cleared.
     */
    override fun getSkinThemeValue(positionId: String): String? {
        val assets = currentAssets() ?: return null
        return assets.getImagePath(positionId)
    }

    override fun getSkinThemeIntValue(positionId: String): Int? {
        val assets = currentAssets() ?: return null
        return assets.getColor(positionId)
    }

    override fun updateSkinThemeAssets(theme: SkinThemeAssets) {
        mutableState.value = SkinThemeState.Applied(theme)
    }

    override fun clearSkinTheme() {
        mutableState.value = SkinThemeState.None
    }

    /**
     * Reads the current value once, so a lookup reflects the state at call time rather than
     * subscribing.
     */
    private fun currentAssets(): SkinThemeAssets? =
        (mutableState.value as? SkinThemeState.Applied)?.theme
}
