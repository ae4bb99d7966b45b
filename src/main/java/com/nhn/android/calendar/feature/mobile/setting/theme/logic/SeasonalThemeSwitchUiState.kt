/*
 * Turns the currently selected theme into the state of the seasonal-theme switch. A basic theme
 * keeps the caller's checked value and leaves the switch usable, a skin theme forces it off, and a
 * still-loading selection yields null.
 */
package com.nhn.android.calendar.feature.mobile.setting.theme.logic

data class SeasonalThemeSwitchUiState(
    val checked: Boolean,
    val enabled: Boolean,
) {
    companion object {
        fun fromSelectedTheme(
            selectedTheme: SelectedTheme,
            checked: Boolean,
        ): SeasonalThemeSwitchUiState? {
            return when (selectedTheme) {
                is SelectedTheme.Basic -> {
                    SeasonalThemeSwitchUiState(
                        checked = checked,
                        enabled = true,
                    )
                }

                is SelectedTheme.Skin -> {
                    // The checked argument is ignored here, so a skin always shows the switch
                    // unchecked and locked.
                    SeasonalThemeSwitchUiState(
                        checked = false,
                        enabled = false,
                    )
                }

                SelectedTheme.Loading -> {
                    // Null means no switch state exists until the selection is known.
                    null
                }
            }
        }
    }
}
