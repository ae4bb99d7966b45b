/*
 * Holds two composable lambdas as single shared instances, each drawing AlbumOnboardingDialog with
 * visible set to true and every callback a no-op, so the dialog renders with nothing reacting to
 * clicks or back presses. The first leaves AlbumOnboardingUiState's page at its default; the
 * second sets page to AlbumOnboardingPage.LINK.
 */
package com.nhn.android.calendar.feature.mobile.album.onboarding.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.nhn.android.calendar.feature.mobile.album.onboarding.logic.AlbumOnboardingPage
import com.nhn.android.calendar.feature.mobile.album.onboarding.logic.AlbumOnboardingUiState

// Preview content for the album onboarding dialog on its first and link pages.
internal object ComposableSingletonsAlbumOnboardingDialogKt {
    @JvmField
    val lambda1: @Composable () -> Unit = composableLambdaInstance(
        -752415528,
        false,
        @Composable {
            AlbumOnboardingDialog(
                uiState = AlbumOnboardingUiState(visible = true),
                onNextClick = {},
                onLaterClick = {},
                onLinkClick = {},
                onBackRequest = {},
            )
            Unit
        }
    ) as @Composable () -> Unit

    @JvmField
    val lambda2: @Composable () -> Unit = composableLambdaInstance(
        -1975468602,
        false,
        @Composable {
            AlbumOnboardingDialog(
                uiState = AlbumOnboardingUiState(
                    visible = true,
                    page = AlbumOnboardingPage.LINK
                ),
                onNextClick = {},
                onLaterClick = {},
                onLinkClick = {},
                onBackRequest = {},
            )
            Unit
        }
    ) as @Composable () -> Unit
}
