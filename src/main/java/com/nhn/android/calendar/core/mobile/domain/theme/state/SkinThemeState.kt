/*
 * Three exclusive states for the skin theme: still loading, none selected, or applied with its
 * assets.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.state

import com.nhn.android.calendar.core.mobile.domain.theme.model.SkinThemeAssets

sealed interface SkinThemeState {
    data object Loading : SkinThemeState
    data object None : SkinThemeState
    data class Applied(val theme: SkinThemeAssets) : SkinThemeState
}
