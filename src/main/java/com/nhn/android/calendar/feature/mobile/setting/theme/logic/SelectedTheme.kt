/*
 * Models which theme is applied: a built-in type, a skin identified by id, or not yet known.
 */
package com.nhn.android.calendar.feature.mobile.setting.theme.logic

import com.nhn.android.calendar.legacy.ui.theme.AppThemeType

sealed interface SelectedTheme {
    data class Basic(val type: AppThemeType) : SelectedTheme
    data class Skin(val id: String) : SelectedTheme
    data object Loading : SelectedTheme
}
