/*
 * Holds whether the album onboarding overlay is visible and which page it shows, starting hidden
 * on INTRO.
 */
package com.nhn.android.calendar.feature.mobile.album.onboarding.logic

import androidx.compose.runtime.Immutable

@Immutable
data class AlbumOnboardingUiState(
    val visible: Boolean = false,
    val page: AlbumOnboardingPage = AlbumOnboardingPage.INTRO,
) {
    val isIntroPage: Boolean
        get() = page == AlbumOnboardingPage.INTRO
}
