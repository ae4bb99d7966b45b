/*
 * Sealed hierarchy of install states, so an exhaustive when must cover all five; Installed carries
 * the theme and Failed the cause.
 */
package com.nhn.android.calendar.core.mobile.theme.model

sealed interface ThemeInstallState {
    data class Downloading(
        val progress: Float,
    ) : ThemeInstallState

    data object Verifying : ThemeInstallState

    data object Installing : ThemeInstallState

    data class Installed(
        val theme: InstalledTheme,
    ) : ThemeInstallState

    data class Failed(
        val cause: Throwable,
    ) : ThemeInstallState
}
